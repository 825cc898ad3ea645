/*
 * Holds the date-of-birth screen state by combining the loading flag, the stored profile and a
 * locally picked date into one ViewState emitted as LiveData. A picked date in dateOfBirthFlow
 * overrides the profile's date, and isDateSet tells whether such a pick exists. Save outcomes go
 * out through a single-shot event, also exposed as saveResult.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.livedata.SingleLiveEvent as DateOfBirthObserverEvent
import app.data.repository.ProfileRepository

class EditProfileDateOfBirthViewModel(
    val profileRepository: ProfileRepository
) : ViewModel() {

    // If in loading state or not
    val isLoading = MutableStateFlow(false)

    private val profileFlow = profileRepository.observeProfile()

    val dateOfBirthFlow = MutableStateFlow<LocalDate?>(null)

    /**
     * combine emits nothing until profileFlow has emitted at least once, since the two StateFlows
     * always hold a value.
     */
    val viewState = combine(
        isLoading,
        profileFlow,
        dateOfBirthFlow
    ) { isLoading, profile, selectedDate ->
        ViewState(
            isLoading = isLoading,
            dateOfBirth = selectedDate ?: profile?.dateOfBirth,
            isDateSet = selectedDate != null
        )
    }.asLiveData()

    val saveEvent = DateOfBirthObserverEvent<Boolean>()

    val saveResult = saveEvent

    data class ViewState(
        val isLoading: Boolean,
        val dateOfBirth: LocalDate?,
        val isDateSet: Boolean /*True once a date has been picked*/
    )
}
