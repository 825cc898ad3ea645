/*
 * Fetches a location, caches it in locationDao, then returns it to the caller.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.LocationDTO

internal suspend fun LocationRepositoryImpl.retrieveLocation(locationId: Int): LocationDTO {
    val location = locationApi.getLocation(locationId)
    locationDao.saveLocation(location)
    return location
}
