/*
 * Suspending callback that pushes each loading flag it receives into the given MutableStateFlow.
 */
package app.sessiondetail

import kotlinx.coroutines.flow.MutableStateFlow

class RetrieveActivityEmitter(private val flow: MutableStateFlow<Boolean>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        flow.emit(loading)
    }
}
