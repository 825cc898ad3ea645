/*
 * Fetches the profile from the API, saves it locally and returns the fetched copy.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ProfileDTO

internal suspend fun ProfileRepositoryImpl.retrieveProfile(): ProfileDTO {
    val response = profileApi.retrieveProfile()
    profileDao.saveProfile(response)
    return response
}
