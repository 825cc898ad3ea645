/*
 * Holds the gender edit state by combining a loading flag, the stored profile and a pending
 * selection into one `ViewState` LiveData. `onGenderSelected` only sets the pending value.
 * `onSave` raises the loading flag, then calls `updateGender` in `viewModelScope` and clears the
 * flag afterwards.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.gender

import editgender.updateGender
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import app.livedata.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.Gender

@HiltViewModel
class EditProfileGenderViewModel @Inject constructor(
    val profileRepository: ProfileRepository
) : ViewModel() {

    val loading = MutableStateFlow(false)
    private val profile = profileRepository.observeProfile()
    val gender = MutableStateFlow<Gender?>(null)

    /**
     * A pending choice overrides the profile's gender, and `canSave` turns true only after a
     * choice is made. For example, if the profile says FEMALE and nothing is picked, FEMALE is
     * shown and saving stays disabled.
     */
    val viewState = combine(loading, profile, gender) { isLoading, profile, genderValue ->
        ViewState(
            isLoading = isLoading,
            gender = genderValue ?: profile?.gender,
            canSave = genderValue != null
        )
    }.asLiveData()

    /**
     * The mutable event is exposed as the read-only `saveEvent` for the fragment to observe.
     */
    val mutableSaveEvent = SingleLiveEvent<Boolean>()
    val saveEvent: LiveData<Boolean> = mutableSaveEvent

    fun onGenderSelected(genderValue: Gender) {
        gender.value = genderValue
    }

    fun onSave() {

        loading.value = true

        // Without a pending selection, the method returns before launching any update.
        val gender = gender.value ?: return

        viewModelScope.launch {

            updateGender()

            // Clearing this after `updateGender` returns brings the save button back in place of
            // the progress bar.
            loading.value = false
        }

    }

    class ViewState(
        val isLoading: Boolean,
        val gender: Gender?,
        val canSave: Boolean,
    )

}
