/*
 * Applies a new sports list and selection to the chips screen. It replaces the adapter's selected
 * ids, submits the list, stores the selected sport ids in saved state, and enables continue only
 * when at least one id is selected.
 */
package app.onboarding

import app.activity.model.Sport
import nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsFragment

class SportsSelectionLambda(private val fragment: OnboardingStepSportsFragment) : (Pair<List<Sport>, List<Int>>) -> Unit {
    override fun invoke(range: Pair<List<Sport>, List<Int>>) {
        val items = range.first
        val selectedSelectionSet = range.second
        fragment.adapter.apply {
            val itemReferences = selectedItems
            // The selection is replaced before submitList, so chips bound from the new list read
            // the new ids.
            itemReferences.clear()
            itemReferences.addAll(selectedSelectionSet)
            differ.submitList(items)
        }
        // The saved value comes from the sports view model's selectedSportIds, not from the pair's
        // second list.
        fragment.onboardingViewModel.savedStateHandle["sports"] = fragment.sportsViewModel.selectedSportIds.value
        fragment.onboardingViewModel.setContinueEnabled(selectedSelectionSet.isNotEmpty())
    }
}
