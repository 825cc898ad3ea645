package app.listeners2

import kotlinx.coroutines.flow.Flow
import nu.veldezo.shared.data.model.NetworkError
import resource.MoveResource

/**
 * Collects a flow of [MoveResource]s, as a repository call emits them: [onLoading] gets `true` while
 * the request runs and `false` once it has ended, [onSuccess] gets the data of a success and
 * [onError] the error of a failure, which by default is shown to the user. A null element (as the
 * repositories' nullable resource flows declare) is skipped.
 */
suspend fun <T> Flow<MoveResource<T>?>.collectResult(
    onLoading: (suspend (Boolean) -> Unit)? = null,
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (NetworkError) -> Unit = { it.show() },
) {
    collect { resource ->
        if (resource == null) return@collect
        if (onLoading != null) {
            resource.onLoading(onLoading)
        }
        resource.onSuccess(onSuccess).onError(onError)
    }
}
