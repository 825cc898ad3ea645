/*
 * Drives the sports step of onboarding. Sports from the repository are mapped to Sport objects,
 * narrowed by the search query, and paired with the selected ids kept in saved state under
 * "sports". That pair, and a flag for whether a query is typed, are exposed as LiveData. Creating
 * the view model starts a RetrieveSportsCoroutine in its scope.
 */
package nu.veldezo.move.core.feature.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.toSport
import app.activity.model.Sport
import app.data.repository.SportRepository
import app.onboarding.RetrieveSportsCoroutine

@HiltViewModel
class OnboardingStepSportsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val sportRepository: SportRepository
) : ViewModel() {
    val searchQuery = MutableStateFlow("")

    private val sports = sportRepository.observeSports().map { it.map { dto -> dto.toSport() } }
    /**
     * Reading from SavedStateHandle keeps the selection across process recreation, and any write
     * to "sports" re-emits here.
     */
    val selectedSportIds = savedStateHandle.getStateFlow<List<Int>>("sports", emptyList())

    /**
     * Matching is a case-insensitive prefix test, so "te" keeps "Tennis" but not "Table tennis".
     * An empty query returns the list unchanged.
     */
    private val filteredSports = combine(searchQuery, sports) { query, sports ->
        fun List<Sport>.applyQuery(query: String) = if (query.isNotEmpty()) {
            filter {
                it.name.startsWith(query, ignoreCase = true)
            }
        } else this

        sports.applyQuery(query)
    }
    /**
     * Emits again when either the filtered list or the selection changes.
     */
    val sportsWithSelection = combine(filteredSports, selectedSportIds) { sports, selection -> sports to selection }.asLiveData()
    val hasSearchQuery = searchQuery.map { it.isNotEmpty() }.asLiveData()

    init {
        viewModelScope.launch {
            RetrieveSportsCoroutine(this@OnboardingStepSportsViewModel).invoke(this)
        }
    }
}
