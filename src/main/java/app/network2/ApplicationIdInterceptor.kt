/*
 * OkHttp interceptor that rebuilds each request with its original method and body and sets an
 * ApplicationId header before passing it down the chain.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import config.ConfigBridge

class ApplicationIdInterceptor(private val session: ConfigBridge) : Interceptor {

    /**
     * OkHttp interceptor that adds the ApplicationId header to API requests.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        session.language()

        // header() replaces any ApplicationId value already on the request instead of adding a
        // second one.
        val requestBuilder = original.newBuilder()
            .method(original.method, original.body)
            .header("ApplicationId", 6.toString())

        return chain.proceed(requestBuilder.build())
    }
}
