/*
 * Maps error codes to NetworkError values carrying a string resource, and wraps results in
 * Resource objects marked SUCCESS or ERROR.
 */
package app.network

import com.squareup.moshi.Moshi
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

object NetworkErrors {

    lateinit var moshi: Moshi

    fun toNetworkError(errorCode: Int): NetworkError {
        // Code 0 selects the no-connection text; any unlisted code, such as 500, falls through to
        // the generic message.
        val message = when (errorCode) {
            0 -> R.string.network_error_no_connection
            404 -> R.string.network_error_not_found
            503 -> R.string.network_error_server_busy
            401 -> R.string.network_error_unauthorized
            else -> R.string.network_error_generic
        }

        // The raw code is kept in the last argument next to the chosen message resource.
        return NetworkError(null, message, null, errorCode)
    }

    fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data)

    fun error(error: NetworkError?): Resource<Nothing> = Resource(Status.ERROR, error = error)

}
