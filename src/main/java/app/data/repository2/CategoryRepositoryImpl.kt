/*
 * Serves category data from a local DAO and refreshes it from a remote API. The observe methods
 * return DAO flows directly. The fetch methods wrap API calls in resource flows, which store the
 * response in the DAO before returning it. The no-argument getCategories reuses the limited fetch,
 * syncs successful items into the second store and emits only the item list.
 */
package app.data.repository2

import api.CategoriesApi
import app.dao.CategoryDao
import app.dao.CategorySynchronizer as CategoryListRepository
import app.data.repository.CategoryRepository
import app.data.network.awaitResult
import resource.MoveResource
import app.util.AndroidUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.shared.data.model.PagedCollection

class CategoryRepositoryImpl(
    private val dao: CategoryDao,
    private val api: CategoriesApi,
    private val screenCacheDao: CategoryListRepository
) : CategoryRepository {
    override fun observeCategory(id: Int): Flow<CategoryDTO?> = dao.observeCategory(id)

    override fun observeCategories(): Flow<List<CategoryDTO>> = dao.observeAllCategories()

    override fun retrieveCategoryPage(url: String): Flow<MoveResource<PagedCollection<CategoryDTO>?>> = AndroidUtils.resourceFlow {
        val response = api.retrieveCategoryPage(url)
        dao.saveCategories(response.items)
        response
    }

    override val categoryFilters: MappedCategoryFlow get() = MappedCategoryFlow(screenCacheDao.observeCategories())

    override fun getCategories(): Flow<MoveResource<List<CategoryDTO>?>> = flow {
        // Reuses the limited overload with a fixed limit of 5, so this path also clears and
        // refills the DAO before syncing.
        val result = getCategories(5).awaitResult()
        val pagedCollection = (result as? MoveResource.Success)?.data
        // Only a success carrying non-null data reaches the sync; any other result is emitted
        // without touching that store.
        if (pagedCollection != null) {
            screenCacheDao.syncCategories(pagedCollection.items)
        }
        // The map keeps the resource state and narrows the paged collection down to its items, or
        // null.
        emit(result.map { it?.items })
    }

    override fun getCategories(limit: Int): Flow<MoveResource<PagedCollection<CategoryDTO>?>> = AndroidUtils.resourceFlow {
        val response = api.retrieveCategories(limit)
        // The clear comes before the save so that categories missing from this response are
        // dropped rather than left in the DAO.
        dao.clearCategories()
        dao.saveCategories(response.items)
        response
    }
}
