/*
 * Suspending callback that forwards each boolean it receives into a MutableStateFlow.
 */
package app.onboarding

import kotlinx.coroutines.flow.MutableStateFlow

class DeleteAvatarEmitter(private val collector: MutableStateFlow<Boolean>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        collector.emit(value)
    }
}
