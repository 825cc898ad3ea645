package interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The last interceptor of the Move API client. Nothing in the app tells what it adds to a request,
 * so it passes each request on unchanged.
 */
class ContextInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
