package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The SportID session: the access token sent as Bearer on every call and the refresh token that
 * buys a new one. Stored as JSON under "token" in the default preferences.
 */
@JsonClass(generateAdapter = true)
data class AuthToken(
    @Json(name = "token") val apiToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
) {
    /** The access token, under the name the logout call reads it by. */
    val token: String get() = apiToken
}
