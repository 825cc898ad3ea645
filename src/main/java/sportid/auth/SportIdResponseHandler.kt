/*
 * Runs a call and folds the outcome into a Resource. It returns the data on success and otherwise
 * a NetworkError picked by exception type, so apart from cancellation, failures reach callers as
 * values.
 */
package sportid.auth

import app.network.Resource
import com.squareup.moshi.JsonDataException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import quanebex.parseNetworkError
import timber.log.Timber

suspend fun <T> sportIdApiCall(block: suspend () -> T): Resource<T> =
    try {
        Resource(status = Status.SUCCESS, data = block())
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation propagates instead of being reported as an error.
        if (e is CancellationException) throw e
        Timber.e(e)
        // Timeout maps to -2 and an unknown host to 0. A JSON mismatch (-3) and anything else (-1)
        // both get the generic message.
        val networkError = when (e) {
            is HttpException -> {
                // Prefer the error parsed from the response body, else map the status code.
                e.response()?.parseNetworkError(NetworkErrorMapper.moshi)
                    ?: NetworkErrorMapper.networkErrorFor(e.code())
            }
            is SocketTimeoutException -> NetworkErrorMapper.networkErrorFor(-2)
            is UnknownHostException -> NetworkErrorMapper.networkErrorFor(0)
            is CancellationException -> null
            is JsonDataException -> NetworkErrorMapper.networkErrorFor(-3)
            else -> NetworkErrorMapper.networkErrorFor(-1)
        }
        Resource(status = Status.ERROR, error = networkError)
    }
