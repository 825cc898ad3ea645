package app.dao

import app.cache.FilterEntity
import kotlinx.coroutines.flow.Flow

interface FilterDao {
	suspend fun saveFilter(filter: FilterEntity)

	/**
	 * Emits null while no filter is stored.
	 */
	val filter: Flow<FilterEntity?>
}
