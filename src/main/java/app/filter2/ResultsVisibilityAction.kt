/*
 * Shows the result-count state on the filter screen. While loading, a progress view stands in for
 * the show-results button; in other states the button is shown with text based on the count.
 */
package app.filter2

import androidx.core.view.isInvisible
import resource.MoveResource
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment

class ResultsVisibilityAction(
    private val fragment: FilterActivitiesFragment
) : Function1<MoveResource<Int>, Unit> {

    override fun invoke(state: MoveResource<Int>) {
        val binding = fragment.binding

        val isLoading = state is MoveResource.Loading

        // isInvisible keeps the hidden view's space, so the button and the loader swap without
        // shifting the layout.
        binding.loadingResults.isInvisible = !isLoading
        binding.btnShowResult.isInvisible = isLoading

        when (state) {
            is MoveResource.Error -> {
                binding.btnShowResult.text = fragment.getString(R.string.filter_found_results_none)
            }

            is MoveResource.Success -> {
                // The count picks the string: 0 gives the none text, 1 gives the singular text,
                // and 7, for example, gives the plural text formatted with 7. An error also shows
                // the none text.
                binding.btnShowResult.text = when (state.data) {
                    0 -> fragment.getString(R.string.filter_found_results_none)
                    1 -> fragment.getString(
                        R.string.filter_found_results_single,
                        state.data
                    )

                    else -> fragment.getString(R.string.filter_found_results_multiple, state.data)
                }
            }

            else -> {}
        }
    }
}
