/*
 * Deletes the avatar through the API, saves the profile the API returns locally, then returns it.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ProfileDTO

internal suspend fun ProfileRepositoryImpl.removeAvatar(): ProfileDTO {
    val response = profileApi.deleteAvatar()
    profileDao.saveProfile(response)
    return response
}
