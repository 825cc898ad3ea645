package app.filter2

import resource.MoveResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.shared.data.model.PagedCollection

/** Maps every paged result of [source] to its page count. */
class ResultCountFlow(
    private val source: Flow<MoveResource<PagedCollection>>,
) : Flow<MoveResource<Int>> {

    override suspend fun collect(collector: FlowCollector<MoveResource<Int>>) {
        // Each upstream value produces exactly one downstream emission, in the same order.
        source.collect(ResultCountCollector(collector))
    }

    private class ResultCountCollector(
        private val collector: FlowCollector<MoveResource<Int>>,
    ) : FlowCollector<MoveResource<PagedCollection>> {

        /**
         * Only the data is mapped; a collection without pagination becomes zero pages.
         */
        override suspend fun emit(value: MoveResource<PagedCollection>) {
            collector.emit(value.map(TotalPagesSelector))
        }
    }
}
