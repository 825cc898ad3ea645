/*
 * Keeps the onboarding answers in SavedStateHandle-backed LiveData so they survive process death,
 * fills them once from the existing profile, and sends them to the profile repository. Step
 * fragments and binders push continue, avatar and current-step state into MutableStateFlows, and
 * the parent screen reads those as LiveData. sendPreferences needs all four preference choices. It
 * may save the postal code first, then saves the training preferences, tracks analytics from the
 * returned profile and fires the completion event. Postal code validity is turned into an error
 * string resource id as the code changes.
 */
package nu.veldezo.move.core.feature.onboarding

import analytics.events.AnalyticsSink
import analytics.events.ProfileUpdatedGroupSizeEvent as GroupSizeEvent
import analytics.events.ProfileUpdatedSportLocation as LocationEvent
import analytics.events.ProfileUpdatedPersonality as PersonalityEvent
import analytics.events.ProfileUpdatedPreferredSport as SportEvent
import analytics.events.ProfileUpdatedTrainingType as TrainingTypeEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import config.ConfigBridge
import app.country.CountryData
import app.livedata.SingleLiveEvent as Event
import quanebex.setTrue as trigger
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.toPreferences
import app.onboarding.OnboardingFragmentArgs
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType
import app.data.repository.ProfileRepository
import app.listeners2.collectResult as collectResponse

class OnboardingViewModel(
    val savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val configBridge: ConfigBridge,
    private val analytics: AnalyticsSink,
) : ViewModel() {

    val onboardingArgs: OnboardingFragmentArgs =
        OnboardingFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * These keys must match the ones written during prefill; "sports" has no LiveData and is read
     * straight from the handle in sendPreferences.
     */
    val location = savedStateHandle.getLiveData<TrainingLocation?>("location", null)
    val trainingType = savedStateHandle.getLiveData<TrainingType?>("training_type", null)
    val groupSize = savedStateHandle.getLiveData<TrainingGroupSize?>("group_size", null)
    val personality = savedStateHandle.getLiveData<SportPersonality?>("personality", null)
    /**
     * Defaults to the empty string, which isPostalCodeValid accepts, so postalCodeError starts as
     * null.
     */
    val postalCode = savedStateHandle.getLiveData("postal_code", "")

    /**
     * Runs on each postal code change while observed: null when the code is valid or empty,
     * otherwise the invalid-postal-code string resource id.
     */
    val postalCodeError: LiveData<Int?> = MediatorLiveData<Int?>().apply {
        addSource(postalCode) {
            value = if (isPostalCodeValid(it)) null else R.string.settings_edit_profile_postal_code_invalid
        }
    }

    /**
     * Stays null until a step calls setCurrentStep.
     */
    val currentStep = MutableStateFlow<Int?>(null)
    val currentStepLiveData = currentStep.asLiveData()

    val canContinue = MutableStateFlow(false)
    val canContinueLiveData = canContinue.asLiveData()

    val avatarReady = MutableStateFlow(false)
    val avatarReadyLiveData = avatarReady.asLiveData()

    val saveEnabled = MutableStateFlow(false)
    val saveEnabledLiveData = saveEnabled.asLiveData()

    /**
     * completionEvent is the same object as completionTrigger, not a read-only view of it.
     */
    val completionTrigger = Event<Boolean>()
    val completionEvent = completionTrigger

    init {
        // Prefill the saved state with the values of the existing profile
        viewModelScope.launch {
            val existingProfile = profileRepository.observeProfile().first()
            // Only the first profile emission is used. The "prefilled" flag keeps a ViewModel
            // rebuilt from saved state from overwriting answers the user has already changed; a
            // null profile leaves every answer empty.
            if (existingProfile != null && savedStateHandle.get<Boolean>("prefilled") != true) {
                savedStateHandle["prefilled"] = true
                // Postal code
                savedStateHandle["postal_code"] = existingProfile.postalCode ?: ""

                // Prefs
                existingProfile.preferences?.let { pref ->
                    savedStateHandle["location"] = pref.location
                    savedStateHandle["training_type"] = pref.trainingType
                    savedStateHandle["group_size"] = pref.groupSize
                    savedStateHandle["personality"] = pref.personality

                    // Sports list
                    val sportIds = pref.sports.map { it.id }
                    // Stored as a plain list of ids; sendPreferences reads it back under the same
                    // key.
                    savedStateHandle["sports"] = sportIds
                }
            }
        }

    }

    fun sendPreferences() {
        // If any of the four choices is still null, nothing is sent and no completion event fires.
        if (listOf(
                location.hasValue(),
                trainingType.hasValue(),
                groupSize.hasValue(),
                personality.hasValue()
            ).all { it }
        ) {
            viewModelScope.launch {
                // Send postal code if it's filled in
                if (!postalCode.value.isNullOrEmpty()) {
                    postalCode.value?.let { code ->
                        profileRepository.updatePostalCode(code).collectResponse(saveEnabled::emit)
                    }
                }

                // Sports come from the raw saved-state key, so a missing list sends an empty list
                // and does not block the save.
                profileRepository.updateTrainingPreferences(
                    sports = savedStateHandle.get<List<Int>>("sports") ?: emptyList(),
                    personality = personality.value!!,
                    trainingGroupSize = groupSize.value!!,
                    trainingLocation = location.value!!,
                    trainingType = trainingType.value!!,
                )
                    .collectResponse(saveEnabled::emit, { profile ->
                        profile.preferences?.toPreferences()?.let { pref ->
                            pref.groupSize?.let { analytics.track(GroupSizeEvent(it)) }
                            pref.location?.let { analytics.track(LocationEvent(it)) }
                            pref.trainingType?.let { analytics.track(TrainingTypeEvent(it)) }
                            pref.personality?.let { analytics.track(PersonalityEvent(it)) }
                            // One SportEvent per sport, so three selected sports give three
                            // events.
                            pref.sports?.forEach {
                                analytics.track(SportEvent(it))
                            }
                        }
                        // Fires only in the callback that receives the saved profile, after the
                        // analytics calls.
                        completionTrigger.trigger()
                    })
            }
        }
    }


    /**
     * True when the LiveData holds a non-null value right now; reading value does not need an
     * observer.
     */
    private fun LiveData<*>.hasValue() = value != null

    /**
     * AvatarStateBinder calls this with the inverse of its loading flag.
     */
    fun setContinueEnabled(canContinue: Boolean) {
        this.canContinue.value = canContinue
    }

    fun setCurrentStep(position: Int) {
        currentStep.value = position
    }

    fun isPostalCodeValid(code: String): Boolean {
        configBridge.checkInitialized()

        // Only the NL pattern is fetched, and it is compiled again on every call.
        val postalCodeRegex =
            Pattern.compile(CountryData.getPostalCodeRegex("NL")) // Only the NL postal code format is validated

        // Empty counts as valid, and sendPreferences skips an empty code. Any other code must
        // fully match the pattern, because matches() checks the whole string and not a substring.
        return if (code.isEmpty()) true else postalCodeRegex.matcher(code).matches()
    }
}
