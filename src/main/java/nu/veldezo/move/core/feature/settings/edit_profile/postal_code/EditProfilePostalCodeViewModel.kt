/*
 * Holds the edit state as StateFlows exposed as LiveData, with validatePostalCode deciding
 * validity and setting the error resource. Every change to postalCodeState is mapped through it,
 * so typing updates both the save-enabled flag and errorResId. The profile LiveData supplies the
 * stored code that an unchanged entry is compared against.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.postal_code

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import config.ConfigBridge
import app.country.CountryData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mapper.toProfile
import nu.veldezo.move.blijvansport.R
import app.livedata.SingleLiveEvent as Event
import app.data.repository.ProfileRepository
import java.util.regex.Pattern
import javax.inject.Inject

@HiltViewModel
class EditProfilePostalCodeViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    private val configBridge: ConfigBridge
) : ViewModel() {

    val isSavingState = MutableStateFlow(false)
    val isSaving = isSavingState.asLiveData()

    val profile = profileRepository.observeProfile().filterNotNull().map { it.toProfile() }.asLiveData()

    val postalCodeState = MutableStateFlow("")
    val postalCode = postalCodeState.map(::validatePostalCode).asLiveData()

    private val errorResIdState = MutableStateFlow<Int?>(null)
    val errorResId = errorResIdState.asLiveData()

    val savedEvent = Event<Boolean>()
    val saved = savedEvent

    /**
     * Returns true only for a non-empty value that differs from the stored code, ignoring case,
     * and matches the NL pattern. For example, with a stored "1234AB", entering "1234ab" clears
     * the error but returns false, so save stays disabled.
     */
    fun validatePostalCode(postalCode: String): Boolean {
        configBridge.countryCode()
        // The postal code format is always checked against the Dutch pattern
        val postalCodeRegex = CountryData.getPostalCodeRegex("NL")

        if (postalCode.isEmpty())
            errorResIdState.value = R.string.settings_edit_profile_postal_code_invalid
        else if (postalCode.equals(profile.value?.postalCode, ignoreCase = true))
            errorResIdState.value = null
        else
            return Pattern.compile(postalCodeRegex).matcher(postalCode).matches().also {
                errorResIdState.value =
                    if (it) null else R.string.settings_edit_profile_postal_code_invalid
            }

        return false
    }
}
