package app.data.repository

import app.data.repository2.MappedCategoryFlow
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.shared.data.model.PagedCollection
import resource.MoveResource

interface CategoryRepository {

    fun observeCategory(id: Int): Flow<CategoryDTO?>

    fun observeCategories(): Flow<List<CategoryDTO>>

    /** The categories of the activities screen cache, in their display order. */
    val categoryFilters: MappedCategoryFlow

    /** The page at url, added to the stored categories. */
    fun retrieveCategoryPage(url: String): Flow<MoveResource<PagedCollection<CategoryDTO>?>>

    /** The first five categories, stored and put in the activities screen cache. */
    fun getCategories(): Flow<MoveResource<List<CategoryDTO>?>>

    /** The first page of limit categories; replaces the stored categories. */
    fun getCategories(limit: Int): Flow<MoveResource<PagedCollection<CategoryDTO>?>>
}
