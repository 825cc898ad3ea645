package app.data.repository

/**
 * The app's own holder of the profile repository: the avatar screens (OnboardingStepAvatarViewModel,
 * EditProfileViewModel) observe the profile through [repository]. ViewModelFactories builds it
 * around the singleton ProfileRepository.
 */
class ProfileRepositoryHolder(val repository: ProfileRepository)
