/*
 * Holds the edit-name form state. The two name flows, written by the screen, combine into canSave,
 * and saveProfile checks the same rule again before calling updateName in viewModelScope.
 * saveInProgress brackets that call, and a successful update posts true to canSaveData.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.name

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent as ObservableValue
import app.data.repository.ProfileRepository
import app.listeners2.collectResult

@HiltViewModel
class EditProfileNameViewModel @Inject constructor(private val profileRepository: ProfileRepository) : ViewModel() {

    private val saveInProgress = MutableStateFlow(false)
    val isSaveInProgress = saveInProgress.asLiveData()

    val profile = profileRepository.observeProfile().asLiveData()

    val firstName = MutableStateFlow("")
    val lastName = MutableStateFlow("")

    val canSave = combine(
        firstName,
        lastName,
    ) { firstName, lastName ->
        isSaveEnabled(firstName, lastName)
    }.asLiveData()

    fun isSaveEnabled(
        firstName: String,
        lastName: String,
    ): Boolean {
        val isFirstNameEmpty = firstName.isEmpty()
        val isLastNameEmpty = lastName.isEmpty()
        // Compares against the last observed profile, and a null profile makes any names count as
        // changed; with profile Ann Lee, input Ann Le gives true and Ann Lee gives false.
        val detailsChanged = firstName != profile.value?.firstName || lastName != profile.value?.lastName

        return !isFirstNameEmpty && !isLastNameEmpty && detailsChanged
    }

    private val _canSaveData = ObservableValue<Boolean>()
    val canSaveData = _canSaveData

    fun saveProfile(
        firstName: String,
        lastName: String,
    ) {
        // Checks the passed names again, so empty or unchanged names return without saving.
        if (!isSaveEnabled(firstName, lastName)) return

        viewModelScope.launch {

            saveInProgress.value = true

            runCatching {
                // The onError handler calls show() and then error(it), which throws; runCatching
                // catches it, so onSuccess is skipped.
                profileRepository.updateName(
                    firstName = firstName,
                    lastName = lastName
                ).collectResult(onError = { it.show(); error(it) })
            }.onSuccess {
                _canSaveData.postValue(true)
            }

            // Reached after both success and failure, because runCatching catches the failure.
            saveInProgress.value = false

        }
    }
}
