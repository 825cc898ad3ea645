package app.data.repository2

import app.api.FilterApi
import app.cache.FilterEntity
import app.dao.FilterDao
import app.repository.FilterRepository
import app.util.fetchPagedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.data.model.dto.FilterableItemDTO
import nu.veldezo.move.core.data.model.dto.SaveableFilter
import nu.veldezo.shared.data.model.PagedCollection

class FilterRepositoryImpl(
    val filterApi: FilterApi,
    val filterDao: FilterDao,
) : FilterRepository {
    /**
     * Emits null both when no row is stored and when the stored filter is null.
     */
    override val filterState: Flow<SaveableFilter?>
        get() = filterDao.getFilter().map { it?.filter }

    /**
     * Loads the first page of choices for option, narrowed by query for organisations.
     */
    override fun addFilterOption(
        option: FilterListOption,
        query: String?,
    ): Flow<PagedCollection<FilterableItemDTO>> =
        fetchPagedFlow { retrieveOptions(option, this@FilterRepositoryImpl, query) }

    /**
     * Fetches the page at url for option, not a first page.
     */
    override fun removeFilterOption(
        option: FilterListOption,
        url: String,
    ): Flow<PagedCollection<FilterableItemDTO>> =
        fetchPagedFlow { retrieveNextPage(option, this@FilterRepositoryImpl, url) }

    /**
     * Every save uses id -1, so all filters share one key. A null filter is stored as well.
     */
    override suspend fun saveFilter(filter: SaveableFilter?) {
        filterDao.saveFilter(
            FilterEntity(
                id = -1,
                filter = filter,
            ),
        )
    }
}
