/*
 * Keeps the password form state in flows and exposes it to the fragment as LiveData, deriving
 * button enablement from both inputs.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.livedata.SingleLiveEvent
import app.data.repository.ProfileRepository

@HiltViewModel
class EditProfilePasswordViewModel @Inject constructor(val profileRepository: ProfileRepository) : ViewModel() {
    /**
     * The fragment sets this true before updatePassword and false after it returns.
     */
    val saveButtonEnabled = MutableStateFlow<Boolean>(false)
    val saveButtonEnabledData = saveButtonEnabled.asLiveData()

    val oldPassword = MutableStateFlow("")
    val newPassword = MutableStateFlow("")

    /**
     * Re-evaluated whenever either flow changes, for example old "abc" with new "" gives false.
     */
    val enableSaveButton = combine(oldPassword, newPassword) { old, new ->
        old.isNotEmpty() && new.isNotEmpty()
    }.asLiveData()

    val saveEvent = SingleLiveEvent<Boolean>()
    val saveEventData = saveEvent
}
