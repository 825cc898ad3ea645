/*
 * Suspending callback that forwards each loading flag into the given MutableStateFlow through
 * emit.
 */
package app.sessiondetail

import kotlinx.coroutines.flow.MutableStateFlow

class RetrieveSessionEmitter(private val flow: MutableStateFlow<Boolean>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        flow.emit(loading)
    }
}
