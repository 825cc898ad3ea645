package app.push

import android.net.Uri
import app.data.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import resource.MoveResource

/**
 * Holds the profile repository that UpdateAvatarContinuation sends avatar bytes through.
 */
class UpdateAvatarUseCase(
    val profileRepository: ProfileRepository,
) {
    /** The image at uri as the user's new avatar: read on IO, then uploaded. */
    fun updateAvatar(uri: Uri): Flow<MoveResource<ProfileDTO>?> = flow(UpdateAvatarContinuation(uri, this)::collect)
}
