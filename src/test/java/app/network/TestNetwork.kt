package app.network

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import nu.veldezo.move.core.moshi.ZonedDateTimeAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress

/** The Moshi and Retrofit of the app's component (AppComponent cases 3 and 8), reduced to what the tests read. */
object TestNetwork {

    val moshi: Moshi = Moshi.Builder()
        .add(EnvelopedAdapterFactory)
        .add(ZonedDateTimeAdapter())
        .build()

    fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .client(OkHttpClient())
        .addConverterFactory(PagedCollectionConverterFactory(moshi))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(baseUrl)
        .build()

    /** A local HTTP server that answers every request with the given status and body. */
    fun answering(status: Int, body: String): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    val HttpServer.url get() = "http://127.0.0.1:${address.port}/"
}
