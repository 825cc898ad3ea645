/*
 * Turns an upstream flow of paged results into a flow of result counts. Each upstream value is
 * treated as a MoveResource of a PagedCollection and mapped through PagedCollectionTotalExtractor
 * before being emitted again to the downstream collector.
 */
package app.filter2

import resource.MoveResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.shared.data.model.PagedCollection

class MappedActivityCountFlow(
    private val upstream: Flow<*>
) : Flow<MoveResource<Int>> {

    override suspend fun collect(collector: FlowCollector<MoveResource<Int>>) {
        upstream.collect(ActivityCountCollector(collector))
    }

    private class ActivityCountCollector(
        private val collector: FlowCollector<MoveResource<Int>>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            collector.emit((value as MoveResource<PagedCollection<*>>).map(PagedCollectionTotalExtractor))
        }
    }
}
