/*
 * Turns each cache entity from upstream into its categories sorted by order and emits that list to
 * the downstream collector.
 */
package app.data.repository2

import app.cache.ActivityScreenCacheEntity
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.dto.CategoryDTO

// The actual collector that performs the work
class CategoryFlowCollector(val downstream: FlowCollector<List<CategoryDTO>>) :
    FlowCollector<ActivityScreenCacheEntity?> {
    override suspend fun emit(value: ActivityScreenCacheEntity?) {
        // A null entity or null category list still emits, as an empty list.
        val sorted = value?.categories?.sortedWith(CategoryOrderComparator()) ?: emptyList()
        downstream.emit(sorted)
    }
}
