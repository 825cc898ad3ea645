/*
 * Declares category storage: watch one category by id, possibly null, or all categories, save a
 * list, and clear them.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.CategoryDTO

interface CategoryDao {
	fun observeCategory(id: Int): Flow<CategoryDTO?>

	fun observeAllCategories(): Flow<List<CategoryDTO>>

	suspend fun saveCategories(categories: List<CategoryDTO>)

	suspend fun clearCategories()
}
