/*
 * Wraps a suspend call into a flow of MoveResource states. Callers transform a state with map and
 * handle it with chained onLoading, onError and onSuccess calls, each returning the same instance.
 */
package resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import quanebex.apiCall

sealed interface MoveResource<T> {

    class Loading<T> : MoveResource<T>
    class Success<T>(val data: T) : MoveResource<T>
    class Error<T>(val error: NetworkError) : MoveResource<T>

    /**
     * Error and Loading are rebuilt so their type becomes Y, and only Success runs transform.
     */
    fun <Y> map(transform: (T) -> Y): MoveResource<Y> {
        return when (this) {
            is Error -> Error(error)
            is Loading -> Loading()
            is Success -> Success(transform(data))
        }
    }

    /**
     * Unlike onError and onSuccess, block runs for every state and gets true only for Loading, so
     * it also learns when loading has ended.
     */
    suspend fun onLoading(block: suspend (Boolean) -> Unit): MoveResource<T> {
        block(this is Loading)

        return this
    }

    suspend fun onError(block: suspend (NetworkError) -> Unit): MoveResource<T> {
        if (this is Error) {
            block(error)
        }

        return this
    }

    suspend fun onSuccess(block: suspend (T) -> Unit): MoveResource<T> {
        if (this is Success) {
            block(data)
        }

        return this
    }
}

// Emits Loading first, then the outcome of the API call as Success or Error
fun <T> moveApiCall(block: suspend () -> T): Flow<MoveResource<T>> {
    return flow {
        emit(MoveResource.Loading())

        val resource = apiCall { block() }

        // Any status other than SUCCESS becomes Error.
        val result: MoveResource<T> = if (resource.status == Status.SUCCESS) {
            MoveResource.Success(resource.data!!)
        } else {
            MoveResource.Error(resource.error!!)
        }

        emit(result)
    }
}
