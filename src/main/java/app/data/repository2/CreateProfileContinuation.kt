/*
 * Creates the profile through the API with the newsletter flag as its one field, saves the
 * returned profile locally and returns it.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.ProfileDTO

internal suspend fun ProfileRepositoryImpl.createProfile(newsletter: Boolean): ProfileDTO {
    val response = profileApi.createProfile(
        mapOf("newsletter" to newsletter)
    )
    profileDao.saveProfile(response)
    return response
}
