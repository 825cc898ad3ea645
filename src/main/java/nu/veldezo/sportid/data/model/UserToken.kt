/*
 * Pairs an optional API token with a required User, read from and written to the JSON keys
 * api_token and user.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserToken(
    @Json(name = "api_token") val apiToken: AuthToken?,
    @Json(name = "user") val user: User
) {
    override fun toString(): String = "UserToken(api_token=$apiToken, user=$user)"
}
