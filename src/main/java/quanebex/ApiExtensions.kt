package quanebex

import app.network.NetworkErrors
import app.network.Resource
import com.squareup.moshi.JsonDataException
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Run the api call and wrap its result or the resulting error in a [Resource].
 * A [CancellationException] is rethrown.
 */
suspend fun <T> apiCall(block: suspend () -> T) =
    try {
        NetworkErrors.success(block())
    } catch (e: Exception) {
        // Cancellation must propagate so the calling coroutine stops; it is never wrapped as an
        // error.
        if (e is CancellationException) throw e

        Timber.e(e)

        // Every other failure becomes an error resource; an HTTP error whose body cannot be parsed
        // falls back to its status code.
        NetworkErrors.error(
            when (e) {
                is HttpException ->
                    e.response()?.let { it.parseNetworkError(NetworkErrors.moshi) }
                        ?: NetworkErrors.toNetworkError(e.code())
                is SocketTimeoutException -> NetworkErrors.toNetworkError(503)
                is UnknownHostException -> NetworkErrors.toNetworkError(0)
                is CancellationException -> null // should not be handled as error
                is JsonDataException -> NetworkErrors.toNetworkError(-3)
                else -> NetworkErrors.toNetworkError(-1)
            }
        )
    }

/**
 * Return `null` or data from [Resource] and show error if applicable.
 */
fun <T> unwrapResource(resource: Resource<T>): T? = when (resource.status) {
    Status.SUCCESS -> resource.data
    // The error is shown here, so callers only need to handle the null.
    Status.ERROR -> {
        resource.error?.show()
        null
    }
}
