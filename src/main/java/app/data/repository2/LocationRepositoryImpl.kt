/*
 * Holds a location API and a location DAO but defines no behavior of its own.
 */
package app.data.repository2

import app.dao.LocationRepository as LocationDao
import api.LocationApi

class LocationRepositoryImpl(
    val locationApi: LocationApi,
    val locationDao: LocationDao
) {

}
