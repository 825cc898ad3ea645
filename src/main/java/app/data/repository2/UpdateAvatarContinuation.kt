/*
 * Uploads the given request body as the new avatar, saves the profile the API returns locally,
 * then returns it.
 */
package app.data.repository2

import okhttp3.RequestBody as AvatarUpload
import nu.veldezo.move.core.data.model.dto.ProfileDTO

internal suspend fun ProfileRepositoryImpl.updateAvatar(avatar: AvatarUpload): ProfileDTO {
    val response = profileApi.updateAvatar(avatar)
    profileDao.saveProfile(response)
    return response
}
