package app.push

import app.data.repository.ProfileRepository

/**
 * Holds the profile repository that UpdateAvatarContinuation sends avatar bytes through.
 */
class UpdateAvatarUseCase(
    val profileRepository: ProfileRepository,
)
