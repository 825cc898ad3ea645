package app.data.repository2

import app.dao.LocationDao
import app.data.api.LocationApi

/**
 * Adds no members of its own beyond the injected API and DAO.
 */
class LocationRepositoryImpl(
    private val locationApi: LocationApi,
    private val locationDao: LocationDao
) : app.dao.LocationRepository {

}
