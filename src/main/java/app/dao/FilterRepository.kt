package app.dao

import app.cache.FilterEntity
import kotlinx.coroutines.flow.Flow

interface FilterRepository {
	suspend fun saveFilter(filter: FilterEntity)

	/**
	 * Elements are non-null, so collectors always receive a FilterEntity.
	 */
	val filter: Flow<FilterEntity>
}
