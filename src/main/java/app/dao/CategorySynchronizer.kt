/*
 * Keeps categories and recommended listed activities in one shared cache entity that subclasses
 * load and store. Each sync method reads the current entity, replaces only its own field and saves
 * the whole entity back.
 */
package app.dao

import app.cache.ActivityScreenCacheEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO

abstract class CategorySynchronizer {

	abstract fun observeCategories(): Flow<ActivityScreenCacheEntity?>

	abstract suspend fun saveCategories(categories: ActivityScreenCacheEntity)

	open suspend fun syncCategories(categories: List<CategoryDTO>) {
		// Only the first emission is read, so the stored recommended activities are kept; if the
		// flow emits null or nothing, a default entity is used.
		saveCategories(
			(observeCategories().firstOrNull() ?: ActivityScreenCacheEntity()).copy(
				categories = categories,
			),
		)
	}

	open suspend fun syncListedActivities(listedActivities: List<ListedActivityDTO>) {
		// This mirrors the category sync, but here the stored categories are kept.
		saveCategories(
			(observeCategories().firstOrNull() ?: ActivityScreenCacheEntity()).copy(
				recommendedActivities = listedActivities,
			),
		)
	}
}
