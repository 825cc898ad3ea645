package app.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import resource.MoveResource
import resource.moveApiCall

/** Runs the call as a resource flow: Loading, then Success or Error. */
fun <T> (suspend () -> T).asFlow(): Flow<MoveResource<T>> = moveApiCall(this)

/** The outcome of the call: the first state that is not Loading. */
suspend fun <T> Flow<MoveResource<T>>.awaitResult(): MoveResource<T> = first { it !is MoveResource.Loading }

/** Collects the flow, passing each loading state to onStart and the data of a success to onSuccess. */
suspend fun <T> Flow<MoveResource<T>?>.collect(
    onStart: suspend (Boolean) -> Unit = {},
    onSuccess: suspend (T) -> Unit = {},
) = collect { it?.onLoading(onStart)?.onSuccess(onSuccess) }
