/*
 * Combines the stored profile, the user's pending country choice and a saving flag into a single
 * ViewState, which the screen observes as LiveData.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.nationality

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.data.repository.ProfileRepository
import app.livedata.SingleLiveEvent
import country.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class EditProfileNationalityViewModel(
    val profileRepository: ProfileRepository,
) : ViewModel() {

    val isSaving = MutableStateFlow(false)
    private val profile = profileRepository.observeProfile()
    val selectedCountry = MutableStateFlow<Country?>(null)

    /**
     * combine emits only after all three flows have emitted, and the StateFlows start with values,
     * so the first ViewState waits for the profile flow.
     */
    val viewState = combine(
        isSaving,
        profile,
        selectedCountry,
    ) { isSaving, profile, selectedCountry ->
        ViewState(
            isSaving = isSaving,
            country = selectedCountry ?: profile?.country,
            isSaveEnabled = selectedCountry != null,
        )
    }.asLiveData()

    val savedEvent = SingleLiveEvent<Boolean>()
    /**
     * Refers to the same object as savedEvent.
     */
    val saved = savedEvent

    class ViewState(
        val isSaving: Boolean,
        val country: Country?,
        val isSaveEnabled: Boolean,
    )
}
