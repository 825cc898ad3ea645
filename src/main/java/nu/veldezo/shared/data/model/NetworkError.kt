package nu.veldezo.shared.data.model

import androidx.annotation.StringRes
import com.squareup.moshi.JsonClass

/**
 * A failed call: errorTitle is the server's message, errorCode the string resource of a local one,
 * errors the server's messages per input field and code the HTTP status (0 without a connection,
 * negative for local failures).
 */
@JsonClass(generateAdapter = true)
data class NetworkError(
    val errorTitle: String?,
    @StringRes val errorCode: Int?,
    val errors: Map<String, List<String>>?,
    val code: Int = 0,
)
