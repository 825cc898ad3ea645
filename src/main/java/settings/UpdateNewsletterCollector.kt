/*
 * Forwards each boolean it receives, unchanged, into the given loading state flow.
 */
package settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateNewsletterCollector(
    private val loadingState: MutableStateFlow<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        loadingState.emit(value)
    }
}
