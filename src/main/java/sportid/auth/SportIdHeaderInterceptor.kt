package sportid.auth

import android.os.Build
import config.ForgotPasswordRepository
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.util.AndroidUtils.getAuthToken
import app.util.AndroidUtils.shouldBackupPreferences

/**
 * Adds the accept, language, app version and operating system headers to SportID calls,
 * plus `Authorization: Bearer <token>`. Without a stored token the unique identifier
 * from the backup preferences is sent instead.
 */
class SportIdHeaderInterceptor : Interceptor, KoinComponent {

    private val configBridge by lazy { get<ForgotPasswordRepository>() }
    private val versionHeaderName by lazy { configBridge.headerName }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        request.method(original.method, original.body)

        // addHeader appends, so a header already on the request is sent alongside these rather
        // than replaced.
        request.addHeader("Accept", "application/json")
        request.addHeader("Accept-Language", configBridge.language ?: Locale.getDefault().language)
        // With the header name "Foo" this sends X-Foo-Version-Code.
        request.addHeader("X-$versionHeaderName-Version-Code", configBridge.versionCode.toString())
        request.addHeader("X-$versionHeaderName-Version-Name", configBridge.versionName)
        request.addHeader("X-$versionHeaderName-Operating-System", "Android (API level ${Build.VERSION.SDK_INT})")

        // A user token takes precedence. The backup identifier lets anonymous calls still carry a
        // bearer, and with neither, no Authorization header is added.
        val key = getAuthToken()?.apiToken
            ?: shouldBackupPreferences.getString("unique_identifier", null)

        key?.let { request.addHeader("Authorization", "Bearer $it") }

        return chain.proceed(request.build())
    }
}
