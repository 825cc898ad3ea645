/*
 * Exposes the repository's profile stream as LiveData for the finished step, and asLiveData
 * collects it only while the LiveData has active observers.
 */
package nu.veldezo.move.core.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.repository.ProfileRepository

@HiltViewModel
class OnboardingStepFinishedViewModel @Inject constructor(
    profileRepository: ProfileRepository
) : ViewModel() {

    val profile = profileRepository.observeProfile().asLiveData()

}
