/*
 * Holds the main screen's state and its startup and logout work. Constructor-time setup runs in
 * declaration order: the config bridge is initialised, fixed map bounds are parsed, the loading
 * and profile streams are created, and then a version check and a push-token fallback are
 * launched. logout runs its steps one after another in a fixed order.
 */
package nu.veldezo.move.core.feature.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MapHost
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import config.ConfigBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.await
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.toProfile
import app.data.repository.AccountRepository
import app.data.repository.ProfileRepository
import app.push.CheckVersionUseCase
import app.push.DeletePushTokenUseCase
import app.push.PushTokenUpdater
import app.main.checkVersion
import app.main.updatePushTokenFallback

@HiltViewModel
class MainViewModel @Inject constructor(
    configBridge: ConfigBridge,
    val savedStateHandle: SavedStateHandle,
    val authentication: MapHost,
    private val profileRepository: ProfileRepository,
    private val calendarRepository: AccountRepository,
    val dataSource: CheckVersionUseCase,
    val configStore: PushTokenUpdater,
    private val sessionRefresher: DeletePushTokenUseCase
) : ViewModel() {

    var isFirstLoad = true

    init {
        configBridge.initialize()
    }

    val bounds: LatLngBounds

    init {
        // The text splits into four numbers, which form the southwest and northeast corners. A
        // value that fails to parse is dropped, which leaves fewer than four and makes error throw
        // during construction.
        val coordinates = "50.780315,3.313860,53.634723,7.275086".split(",").mapNotNull {
            it.toDoubleOrNull()
        }
        bounds = if (coordinates.size == 4) {
            LatLngBounds(LatLng(coordinates[0], coordinates[1]), LatLng(coordinates[2], coordinates[3]))
        } else {
            error("Not a valid LatLngBounds string.")
        }
    }

    /**
     * The activity observes loading, a LiveData view of this flow, to drive the force-update
     * overlay.
     */
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asLiveData()

    /**
     * A null profile from the repository is passed on as null.
     */
    val profile = profileRepository.observeProfile().map { it?.toProfile() }.asLiveData()

    init {
        // Both coroutines run in viewModelScope, independently of each other, and are cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            checkVersion(this@MainViewModel)
        }

        viewModelScope.launch {
            updatePushTokenFallback(this@MainViewModel)
        }
    }

    /**
     * Steps run in sequence, and an exception from one skips every later step. The profile is
     * deleted only on a soft logout.
     */
    suspend fun logout(softLogout: Boolean) {

        sessionRefresher()

        if (softLogout) {
            profileRepository.resetProfile().await()
        }

        // Runs only after the optional profile reset has finished.
        calendarRepository.updateAccountDetails()

        // The profile upload waits until this call returns.
        authentication.await()

        profileRepository.uploadProfile()
    }
}
