/*
 * Holds SportId's injected dependencies and two account actions. logout can first tell the backend
 * with the stored token, only logging any failure. It then clears the session and both preference
 * stores. resendVerification passes the repository's response to unwrapResource and returns the
 * resulting nullable User.
 */
package app.sportid

import com.squareup.moshi.Moshi
import json.JsonDecoder
import logging.Logger
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sportid.repository.SportIdRepository
import quanebex.unwrapResource
import app.util.AndroidUtils

object SportId : KoinComponent {

    /**
     * Lazy Moshi instance resolved from Koin under the sport_id qualifier.
     */
    val preferences: Lazy<Moshi> = inject(named("sport_id"))
    val apiService: SportIdRepository by inject()

    suspend fun logout(firebase: Boolean) {
        if (firebase) {
            // The token is stored as JSON under the key token and decoded with AuthToken's Moshi
            // adapter; a missing key gives null and skips the backend call.
            val token: AuthToken? = AndroidUtils.defaultPreferences.getString("token", null)
                ?.let { JsonDecoder(AndroidUtils.moshi.adapter(AuthToken::class.java)).decode(it) }


            // Notify the backend that we are logging out.
            if (token != null) {
                // Any exception from the backend call is logged and swallowed so that the local
                // cleanup below still runs.
                try {
                    val response = apiService.logout(token.token, token.refreshToken)

                    when (response.status) {
                        Status.SUCCESS -> {
                            Logger.log("#LOGOUT# - Successful")
                        }
                        Status.ERROR -> {
                            Logger.log("#LOGOUT#\n${response.error?.errorTitle}")
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }

        // Clear the session and all stored preferences
        apiService.clearSession()
        // clear removes every key in the store, and apply writes the change asynchronously.
        AndroidUtils.defaultPreferences.edit().clear().apply()
        AndroidUtils.shouldBackupPreferences.edit().clear().apply()
    }

    suspend fun resendVerification(
        email: String,
    ): User? = unwrapResource(
        apiService.resendVerification(email)
    )
}
