/*
 * Holds the profile screen state: a loading flag kept as a StateFlow and exposed as LiveData, the
 * repository's profile stream mapped through AndroidUtils.toProfile, and three SingleLiveEvent
 * events. Each event name refers to the same object as its trigger.
 */
package nu.veldezo.move.core.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.data.repository.ProfileRepository
import app.livedata.SingleLiveEvent as LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import app.push.RetrieveProfileUseCase as AppStorage
import app.util.AndroidUtils

@HiltViewModel
class ProfileViewModel @Inject constructor(
  profileRepository: ProfileRepository,
  val settings: AppStorage,
) : ViewModel() {

  val loadingState = AndroidUtils.createStateFlow(false)
  val loading = loadingState.asLiveData()

  val refreshTrigger = LiveEvent<Boolean>()
  val refreshEvent = refreshTrigger

  /**
   * asLiveData collects the flow only while the LiveData has active observers.
   */
  val profile = profileRepository.observeProfile()
    .map { AndroidUtils.toProfile(it) }
    .asLiveData()

  private val logoutTrigger = LiveEvent<Boolean>()
  val logoutEvent = logoutTrigger

  private val errorTrigger = LiveEvent<Boolean>()
  val errorEvent = errorTrigger
}
