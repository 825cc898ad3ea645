package app.filter2

import resource.MoveResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.shared.data.model.PagedCollection

/** Maps every paged result of [source] to its total count of items. */
class ResultCountFlow(
    private val source: Flow<MoveResource<out PagedCollection<*>>>,
) : Flow<MoveResource<Int>> {

    override suspend fun collect(collector: FlowCollector<MoveResource<Int>>) {
        // Each upstream value produces exactly one downstream emission, in the same order.
        source.collect(ResultCountCollector(collector))
    }

    private class ResultCountCollector(
        private val collector: FlowCollector<MoveResource<Int>>,
    ) : FlowCollector<MoveResource<out PagedCollection<*>>> {

        /**
         * Only the data is mapped; a collection without pagination counts zero items.
         */
        override suspend fun emit(value: MoveResource<out PagedCollection<*>>) {
            collector.emit(value.map(PagedCollectionTotalExtractor))
        }
    }
}
