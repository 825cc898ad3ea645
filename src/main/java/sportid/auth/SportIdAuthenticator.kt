/*
 * OkHttp calls authenticate after an authentication challenge. It reads the JSON token stored in
 * the default preferences and refreshes only if the failed request carried the current token. It
 * then retries with whatever token is stored by that point. doRefresh blocks its thread for both
 * the refresh call and a logout.
 */
package sportid.auth

import app.session.StoreAuthTokenEditor as StoreAuthTokenEditorAlt
import config.ForgotPasswordRepository
import app.sportid.SportId
import kotlinx.coroutines.runBlocking
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sportid.repository.SportIdRepository
import quanebex.editPreferences
import app.util.AndroidUtils.defaultPreferences
import app.util.AndroidUtils.getAuthToken
import app.util.AndroidUtils.moshi
import timber.log.Timber
import kotlin.coroutines.EmptyCoroutineContext

class SportIdAuthenticator : Authenticator, KoinComponent {

    /**
     * Resolved through Koin on first use, not when the authenticator is constructed.
     */
    private val authService by lazy { get<SportIdRepository>() }

    /** Refreshes the stored token; logs out when the server rejects the refresh. */
    fun doRefresh() {
        val token = defaultPreferences.getString("token", null)?.let {
            moshi.adapter(AuthToken::class.java).fromJson(it)
        }

        if (token != null) {
            val refresh = authService.authApi.refreshToken(
                mapOf(
                    "token" to token.apiToken,
                    "refresh_token" to token.refreshToken,
                )
            ).execute()

            when {
                refresh.isSuccessful -> {
                    Timber.d("AUTHENTICATOR: Refresh succeeded")
                    defaultPreferences.editPreferences(true, StoreAuthTokenEditorAlt(refresh.body()?.apiToken))
                }

                !refresh.isSuccessful -> {
                    Timber.d("AUTHENTICATOR: Refresh failed, logging out")
                    // authenticate runs on an OkHttp thread outside any coroutine, so logout is
                    // awaited by blocking here.
                    runBlocking(EmptyCoroutineContext) {
                        SportId.logout(firebase = false)
                    }
                }
            }
        }
    }


    /**
     * Serialises concurrent challenges: a second caller finds its bearer no longer matches the
     * refreshed token and retries without refreshing again.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = defaultPreferences.getString("token", null)?.let {
            moshi.adapter(AuthToken::class.java).nonNull().fromJson(it)
        }

        if (token != null) {
            val oldRequest = response.request
            val bearer = oldRequest.headers["Authorization"]?.let { authHeader ->
                authHeader.removePrefix("Bearer").trim()
            }

            // Example: the request carried "Bearer abc". If the stored token is still "abc", it
            // refreshes. If another thread already stored "xyz", it skips straight to the retry.
            if (bearer != null && bearer == getAuthToken()?.apiToken) {
                Timber.d("AUTHENTICATOR: Tokens match, start refresh")
                doRefresh()
            }

            val newRequest = oldRequest.newBuilder()

            getAuthToken()?.let { authToken ->
                newRequest.header("Authorization", "Bearer ${authToken.apiToken}")
            }

            return newRequest.build()
        } else {
            Timber.d("AUTHENTICATOR: Not logged in with SportID")
        }

        // Null tells OkHttp not to retry, so the original response reaches the caller.
        return null
    }
}
