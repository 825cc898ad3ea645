/*
 * Shows the sports onboarding step as a searchable flexbox grid of chips. The selection is a list
 * of sport ids under the "sports" key. onStart copies it from the graph-scoped OnboardingViewModel
 * into this fragment's own view model, and chip clicks toggle ids in that copy. The view model's
 * search and selection data drive helper observers. The binding clears the recycler adapter when
 * the view is destroyed.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import app.onboarding.SportsChipAdapter
import app.onboarding.SportsClearIconUpdater
import app.onboarding.SportsSearchTextWatcher
import app.onboarding.SportsSelectionLambda
import quanebex.viewBinding

@AndroidEntryPoint
class OnboardingStepSportsFragment : Hilt_OnboardingStepSportsFragment() {

    val binding by viewBinding(
        bindingFactory = SportsBindingFactory,
        onDestroyView = AdapterClearer
    )

    val sportsViewModel by viewModels<OnboardingStepSportsViewModel>()
    val onboardingViewModel by hiltNavGraphViewModels<OnboardingViewModel>(
        R.id.onboardingGraph
    )

    /**
     * Toggles the clicked id in a fresh copy of the stored list and writes the copy back. With [3,
     * 7], clicking 7 gives [3] and clicking 5 gives [3, 7, 5]. A missing list starts empty.
     */
    val adapter = SportsChipAdapter(onItemClick = { sport ->
        // update selected sport ids with clicked item
        val selectedSports = sportsViewModel.savedStateHandle
            .get<List<Int>>("sports")
            .orEmpty()
            .toMutableList()
            .apply {
                if (contains(sport.id)) {
                    remove(sport.id)
                } else {
                    add(sport.id)
                }
            }

        sportsViewModel.savedStateHandle["sports"] = selectedSports
    })

    /**
     * A getter, so each view gets its own manager and requireContext is only called once attached.
     */
    private val layoutManager get() = FlexboxLayoutManager(requireContext())

    companion object {}

    override fun onStart() {
        super.onStart()
        // The step button reads next while more steps follow and save on the last step.
        onboardingViewModel.setCurrentStep(
            if (onboardingViewModel.onboardingArgs.hasNextStep) {
                R.string.general_next
            } else {
                R.string.general_save
            }
        )

        // Each start overwrites this fragment's selection with the shared one, so local toggles
        // not copied back are lost; a missing shared list becomes empty.
        sportsViewModel.savedStateHandle["sports"] =
            onboardingViewModel.savedStateHandle.get<List<Int>>("sports").orEmpty()
        sportsViewModel.hasSearchQuery.observe(
            viewLifecycleOwner,
            SportsClearIconUpdater(this)
        )
        sportsViewModel.sportsWithSelection.observe(
            viewLifecycleOwner,
            SportsSelectionLambda(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            chipRecycler.apply {
                layoutManager = this@OnboardingStepSportsFragment.layoutManager
                adapter = this@OnboardingStepSportsFragment.adapter
            }
            searchBar.apply {
                setOnEndIconClicked { setText("") }
                addTextWatcher(SportsSearchTextWatcher(this@OnboardingStepSportsFragment))
            }
        }
    }
}
