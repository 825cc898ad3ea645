package nu.veldezo.shared.data.model

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.moshi.JsonClass
import errors.ErrorEvents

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
) {
    /** The text to show: the server's message, else the local one, else null. */
    fun errorMessage(context: Context): String? = errorTitle ?: errorCode?.let(context::getString)

    fun localizedMessage(context: Context): String? = errorMessage(context)

    /** Hands the error to the screen that shows network errors (ErrorEvents.networkError). */
    fun show() = ErrorEvents.networkError.postValue(this)
}

