package app.data.repository

import app.data.repository2.FilterFlowMapper
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.move.core.data.model.dto.SaveableFilter
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource

interface FilterRepository {

    fun getFilterState(): FilterFlowMapper
    /**
     * The first page of choices of a filter type (organisations narrowed by query), and the page at url.
     */
    fun addFilterOption(option: FilterListOption, query: String?): Flow<MoveResource<PagedCollection<FilterableItemDTO>>>
    fun removeFilterOption(option: FilterListOption, url: String): Flow<MoveResource<PagedCollection<FilterableItemDTO>>>
    /**
     * saveFilter suspends instead of returning a flow.
     */
    suspend fun saveFilter(saveFilter: SaveableFilter)
}
