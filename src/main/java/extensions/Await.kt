package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import resource.MoveResource

/** Waits for a repository call to end; its final resource (success or error), or null if it ends without one. */
suspend fun <T> Flow<MoveResource<T>?>.await(): MoveResource<T>? =
    firstOrNull { it != null && it !is MoveResource.Loading }
