/*
 * Declares location storage: watch one location by id, possibly null, or save one.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.LocationDTO

interface LocationRepository {

	fun observeLocation(id: Int): Flow<LocationDTO?>

	suspend fun saveLocation(location: LocationDTO)
}
