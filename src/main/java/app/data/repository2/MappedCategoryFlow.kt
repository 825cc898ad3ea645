/*
 * Presents a flow of cache entities as a flow of sorted category lists. Each collect starts a new
 * upstream collection through a CategoryFlowCollector that wraps the caller's collector.
 */
package app.data.repository2

import app.cache.ActivityScreenCacheEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.dto.CategoryDTO

class MappedCategoryFlow(val upstream: Flow<ActivityScreenCacheEntity?>) :
    Flow<List<CategoryDTO>> {
    override suspend fun collect(collector: FlowCollector<List<CategoryDTO>>) {
        upstream.collect(CategoryFlowCollector(collector))
    }

}
