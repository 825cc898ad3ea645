/*
 * Returns all map markers straight from locationApi, without caching them.
 */
package app.data.repository2

internal suspend fun LocationRepositoryImpl.retrieveAllMarkers() = locationApi.getAllMarkers()
