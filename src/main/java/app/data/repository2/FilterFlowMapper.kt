package app.data.repository2

import app.cache.FilterEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.dto.SaveableFilter

/**
 * Maps each [FilterEntity] to its [SaveableFilter], or to a default [SaveableFilter] when there is none.
 */
class FilterFlowMapper(private val upstream: Flow<FilterEntity?>) : Flow<SaveableFilter> {
    /**
     * Mapping runs inside each collection's collector, so nothing is mapped until this flow is
     * collected, and each collection maps on its own.
     */
    override suspend fun collect(collector: FlowCollector<SaveableFilter>) = upstream.collect(FilterMapCollector(collector))

    class FilterMapCollector(
        private val collector: FlowCollector<SaveableFilter>, // Collecting SaveableFilter
    ) : FlowCollector<FilterEntity?> {
        override suspend fun emit(value: FilterEntity?) {
            // A null entity yields a fresh default SaveableFilter, so collectors never receive
            // null.
            collector.emit(value?.filter ?: SaveableFilter())
        }
    }
}
