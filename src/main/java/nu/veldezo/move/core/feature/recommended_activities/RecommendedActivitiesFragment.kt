/*
 * Shows the recommended activities in a list and opens an activity's detail screen when one is
 * tapped. One ActivitiesAdapter per fragment sends item taps to showActivityDetail and load-next
 * requests to the view model's retrieveNextPage. Each new view observes the view model's
 * activities and passes every list to a RecommendedListUpdater.
 */
package nu.veldezo.move.core.feature.recommended_activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.activities.adapter.ActivitiesAdapter
import navigation.lazyNavController as createMapState
import app.listeners2.navigateSafe as navigate
import app.main2.ActionToActivityDetail
import app.recommended.activities.RecommendedListUpdater
import app.ui.recycler.SectionSpacingDecoration
import app.ui.recycler.VerticalSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import app.activity.model.ListedActivity
import nu.veldezo.move.core.databinding.FragmentRecommendedActivitiesBinding
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import quanebex.viewBinding

@AndroidEntryPoint
class RecommendedActivitiesFragment : Hilt_RecommendedActivitiesFragment(R.layout.fragment_recommended_activities) {

    /**
     * The adapter is a fragment-level value that outlives each view, so this block clears it from
     * the recycler.
     */
    private val binding by viewBinding(FragmentRecommendedActivitiesBinding::bind) { recycler.adapter = null }

    val viewModel: RecommendedActivitiesViewModel by viewModels()

    private val mapState by createMapState()

    /**
     * Lazy, so one adapter is built per fragment and reused when the view is recreated.
     */
    val adapter: ActivitiesAdapter by lazy {
        ActivitiesAdapter(
            onItemClick = this::showActivityDetail,
            onLoadNext = viewModel::retrieveNextPage,
            emptyStateConfig = EmptyStateConfig.VERTICAL,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            mapState.navigateUp()
        }

        with(binding.recycler) {
            addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general))
            addItemDecoration(SectionSpacingDecoration())
            adapter = this@RecommendedActivitiesFragment.adapter
        }

        val listUpdater = RecommendedListUpdater(this)
        // Observing with viewLifecycleOwner means a destroyed view gets no more lists.
        viewModel.activities.observe(viewLifecycleOwner) { activities ->
            listUpdater(activities)
        }
    }

    private fun showActivityDetail(activity: ListedActivity) {
        mapState.navigate(ActionToActivityDetail(activity.id))
    }
}
