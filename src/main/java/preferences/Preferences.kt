package preferences

import app.data.repository.ProfileRepository

/**
 * The app's own holder of the profile repository that the avatar screens' view models take beside
 * the avatar use case (ViewModelFactories builds it around the singleton ProfileRepository).
 */
class Preferences(val profileRepository: ProfileRepository)
