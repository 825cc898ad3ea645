/*
 * Loads filter option lists from filterApi and wraps each load with suspendFlow into a flow of
 * MoveResource paged collections. It reads the stored filter through FilterFlowMapper over
 * filterDao and writes the chosen filter back as a FilterEntity. The helper functions receive this
 * repository so they can reach filterApi.
 */
package app.data.repository2

import api.FilterApi
import app.cache.FilterEntity
import app.dao.FilterDao
import app.data.repository.FilterRepository
import app.util.AndroidUtils.suspendFlow as fetchPagedFlow
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.move.core.data.model.dto.SaveableFilter
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource

class FilterRepositoryImpl(
    val filterApi: FilterApi,
    val filterDao: FilterDao,
) : FilterRepository {
    /**
     * Emits a default filter while no row is stored.
     */
    override fun getFilterState() = FilterFlowMapper(filterDao.filter)

    /**
     * Loads the first page of the given option list through retrieveOptions; only organisations
     * use query.
     */
    override fun addFilterOption(
        option: FilterListOption,
        query: String?,
    ): Flow<MoveResource<PagedCollection<FilterableItemDTO>>> =
        fetchPagedFlow { retrieveOptions(option, this@FilterRepositoryImpl, query) }

    /**
     * Fetches another page from url by building a RetrieveNextPage and invoking it at once.
     */
    override fun removeFilterOption(
        option: FilterListOption,
        url: String,
    ): Flow<MoveResource<PagedCollection<FilterableItemDTO>>> =
        fetchPagedFlow { RetrieveNextPage(option, this@FilterRepositoryImpl, url)() }

    /**
     * Every save uses key -1, so all filters share one row.
     */
    override suspend fun saveFilter(filter: SaveableFilter) {
        // Wraps the filter in a FilterEntity before handing it to the DAO.
        filterDao.saveFilter(
            FilterEntity(
                filterKey = -1,
                filter = filter,
            ),
        )
    }
}
