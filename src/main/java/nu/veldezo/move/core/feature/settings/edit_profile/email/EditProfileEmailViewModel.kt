/*
 * Holds the edit-email screen's state as flows and exposes them as LiveData: a saving flag, the
 * loaded profile, the typed email and whether that email may be saved. Each value written to
 * emailState is mapped through isValidNewEmail. That check compares the email with the latest
 * profile, so its result depends on the profile LiveData having emitted.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.email

import kotlinx.coroutines.flow.filterNotNull
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.livedata.SingleLiveEvent
import mapper.toProfile
import app.activity.model.Profile
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import app.data.repository.ProfileRepository

class EditProfileEmailViewModel(
    val profileRepository: ProfileRepository
) : ViewModel() {

    val savingState = MutableStateFlow(false)
    val isSavingLiveData = savingState.asLiveData()

    /**
     * Null profiles from the repository are dropped before mapping, so observers only see loaded
     * profiles.
     */
    val profileLiveData = ProfileEmailFlow(profileRepository.observeProfile().filterNotNull()).asLiveData()
    val emailState = MutableStateFlow("")
    val emailValidLiveData = EmailValidationFlow(emailState, this).asLiveData()

    private val _events = SingleLiveEvent<Boolean>()
    val events: SingleLiveEvent<Boolean> = _events

    // A valid address that differs from the one currently on the profile
    fun isValidNewEmail(email: String?): Boolean {
        // This reads the current value of profileLiveData, which stays null until that LiveData is
        // active and has emitted. Until then, any well-formed address counts as new. Once the
        // profile has loaded, typing the address already on it yields false.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches() && email != profileLiveData.value?.email
    }

    // Emits whether each entered email may be saved
    private class EmailValidationFlow(
        private val emailState: MutableStateFlow<String>,
        private val model: EditProfileEmailViewModel
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            emailState.collect(EmailValidationCollector(collector, model))
        }

        private class EmailValidationCollector(
            private val collector: FlowCollector<Boolean>,
            private val model: EditProfileEmailViewModel
        ) : FlowCollector<String?> {
            /**
             * Validation runs again for each emitted text. The initial empty string fails the
             * pattern, so the first value emitted is false.
             */
            override suspend fun emit(value: String?) {
                collector.emit(model.isValidNewEmail(value))
            }
        }
    }

    // Maps each profile DTO to its domain model
    private class ProfileEmailFlow(
        private val profileFlow: Flow<ProfileDTO>
    ) : Flow<Profile> {
        override suspend fun collect(collector: FlowCollector<Profile>) {
            profileFlow.collect(ProfileMapCollector(collector))
        }

        private class ProfileMapCollector(
            private val collector: FlowCollector<Profile>
        ) : FlowCollector<ProfileDTO> {
            override suspend fun emit(value: ProfileDTO) {
                collector.emit(value.toProfile())
            }
        }
    }
}
