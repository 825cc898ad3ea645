package com.bugsnag.android

import app.data.repository.ProfileRepository

/**
 * The app's own holder of the profile repository (not a Bugsnag class despite its package): the
 * avatar screens (OnboardingStepAvatarViewModel, EditProfileViewModel) observe the profile
 * through [r]. ViewModelFactories builds it around the singleton ProfileRepository.
 */
class n1(val r: ProfileRepository)
