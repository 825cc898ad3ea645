package app.util

import kotlinx.coroutines.flow.Flow
import resource.MoveResource
import resource.moveApiCall

object AndroidUtils {

    /** A flow of Loading, then the call's outcome as Success or Error (see [moveApiCall]). */
    fun <T> suspendFlow(block: suspend () -> T): Flow<MoveResource<T>> = moveApiCall(block)

    fun <T> resourceFlow(block: suspend () -> T): Flow<MoveResource<T>> = suspendFlow(block)
}
