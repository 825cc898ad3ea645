package sportid.auth

import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.NetworkError

/**
 * Maps a status code to a [NetworkError] with a localised message, used by
 * [sportIdApiCall]. -2 stands for a timeout and 0 for a missing connection.
 */
object NetworkErrorMapper {

    /** Used to parse the error body of failed calls; must be set before the first call. */
    lateinit var moshi: Moshi

    /**
     * For example, 503 maps to server busy, but 500 falls to the generic message, as do -1 and -3.
     */
    fun networkErrorFor(code: Int): NetworkError {
        val titleRes = when (code) {
            0 -> nu.veldezo.move.blijvansport.R.string.network_error_no_connection
            401 -> nu.veldezo.move.blijvansport.R.string.network_error_unauthorized
            404 -> nu.veldezo.move.blijvansport.R.string.network_error_not_found
            -2 -> nu.veldezo.move.blijvansport.R.string.network_error_timeout
            in 501..600 -> nu.veldezo.move.blijvansport.R.string.network_error_server_busy
            else -> nu.veldezo.move.blijvansport.R.string.network_error_generic
        }
        // Only the title resource and the code are filled, and the other fields stay null.
        return NetworkError(null, titleRes, null, code)
    }
}
