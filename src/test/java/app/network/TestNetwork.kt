/*
 * Builds the Moshi and Retrofit that the network tests call through, and a one-route local HTTP
 * server that answers every request the same way. retrofit() puts the paged-collection converter
 * ahead of the plain Moshi one. answering() returns a server that is already started; its url
 * extension gives the base URL, and callers must stop it.
 */
package app.network

import adapter.LenientAdapterFactory
import app.listeners2.MoshiEnumRegistry
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.sun.net.httpserver.HttpServer
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty
import nu.veldezo.move.core.data.model.dto.ActivityGender
import nu.veldezo.move.core.data.model.dto.Icon
import nu.veldezo.move.core.data.model.dto.PaymentStatus
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.move.core.moshi.DayOfWeekAdapter
import nu.veldezo.move.core.moshi.LocalDateAdapter
import nu.veldezo.move.core.moshi.LocalTimeAdapter
import nu.veldezo.move.core.moshi.ZonedDateTimeAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetSocketAddress
import java.util.Date

/** The Moshi and Retrofit of the app's component (AppComponent cases 3 and 8). */
object TestNetwork {

    /**
     * Moshi consults added factories in the order added, before its built-in adapters, so the
     * envelope factory gets first claim on every type.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(EnvelopedAdapterFactory)
        .add(LocalDateAdapter())
        .add(LocalTimeAdapter())
        .add(DayOfWeekAdapter())
        .add(ZonedDateTimeAdapter())
        .add(CountryAdapter())
        .add(LenientAdapterFactory())
        .apply {
            MoshiEnumRegistry.register(this, Icon::class.java, Icon.UNKNOWN)
            MoshiEnumRegistry.register(this, SportPersonality::class.java, SportPersonality.RELAXED)
            MoshiEnumRegistry.register(this, TrainingLocation::class.java, TrainingLocation.UNDECIDED)
            MoshiEnumRegistry.register(this, TrainingType::class.java, TrainingType.UNDECIDED)
            MoshiEnumRegistry.register(this, TrainingGroupSize::class.java, TrainingGroupSize.INDIVIDUAL)
            MoshiEnumRegistry.register(this, ActivityDifficulty::class.java, ActivityDifficulty.All)
            MoshiEnumRegistry.register(this, ActivityGender::class.java, ActivityGender.ALL)
            MoshiEnumRegistry.register(this, PaymentStatus::class.java, PaymentStatus.Unknown)
        }
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()

    /**
     * Retrofit asks converter factories in order and uses the first that returns a converter, so
     * the paged-collection factory gets first claim on each response type.
     */
    fun retrofit(baseUrl: String, client: OkHttpClient = OkHttpClient()): Retrofit = Retrofit.Builder()
        .client(client)
        .addConverterFactory(PagedCollectionConverterFactory(moshi))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(baseUrl)
        .build()

    /** A local HTTP server that answers every request with the given status and body. */
    fun answering(status: Int, body: String): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                // A length of -1 tells HttpServer there is no body, which is what the empty-body
                // error tests send. Otherwise the exact byte count is sent.
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                // Closing the response stream completes the exchange.
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    /**
     * Reads the port actually bound, which is known only after the server has been created with
     * port 0.
     */
    val HttpServer.url get() = "http://127.0.0.1:${address.port}/"
}
