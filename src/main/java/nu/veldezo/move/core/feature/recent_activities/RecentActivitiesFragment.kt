/*
 * Shows the user's calendar items as a paged list with pull-to-refresh, and opens a session's
 * detail when an item is tapped. The view model starts the first load itself when it is created.
 * The fragment observes the view model's loading flag to drive the refresh spinner and hands the
 * item list to RecentActivitiesListObserver. The adapter's onLoadNext callback is wired to the
 * view model's retrieveNextPage.
 */
package nu.veldezo.move.core.feature.recent_activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.calendar.CalendarAdapter
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import app.ui.recycler.SectionSpacingDecoration
import app.ui.recycler.VerticalSpacingDecoration
import app.main2.ActionToSessionDetail
import navigation.lazyNavController
import app.listeners2.navigateSafe
import nu.veldezo.move.blijvansport.R
import app.activity.model.CalendarItem
import nu.veldezo.move.core.databinding.FragmentRecentActivitiesBinding
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import quanebex.viewBinding
import ui.recent_activities.RecentActivitiesListObserver

@AndroidEntryPoint
class RecentActivitiesFragment : Hilt_RecentActivitiesFragment(R.layout.fragment_recent_activities) {

    /**
     * Detaching the adapter when the view is destroyed stops the RecyclerView from holding the
     * adapter, which is a fragment field and outlives each view.
     */
    val binding: FragmentRecentActivitiesBinding by viewBinding(
        FragmentRecentActivitiesBinding::bind,
        onDestroyView = {
            recentRecycler.adapter = null
        }
    )
    val viewModel: RecentActivitiesViewModel by viewModels()

    private val navigator: NavController by lazyNavController()

    /**
     * Created lazily and kept for the fragment's lifetime, so a recreated view reattaches the same
     * adapter.
     */
    val adapter: CalendarAdapter by lazy {
        CalendarAdapter(
            emptyStateConfig = EmptyStateConfig.VERTICAL,
            onItemClick = ::showSessionDetail,
            onLoadNext = viewModel::retrieveNextPage
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            recentToolbar.setNavigationOnClickListener {
                navigator.navigateUp()
            }

            recentRecycler.apply {
                addItemDecoration(VerticalSpacingDecoration(R.dimen.spacing_general))
                addItemDecoration(SectionSpacingDecoration())

                adapter = this@RecentActivitiesFragment.adapter
            }

            swipeRefresh.apply {
                setProgressBackgroundColorSchemeColor(
                    MaterialColors.getColor(requireContext(), R.attr.colorSurface, Color.BLACK)
                )
                setColorSchemeColors(MaterialColors.getColor(requireContext(), R.attr.colorPrimary, Color.BLACK))

                setOnRefreshListener {
                    // A pull reloads from the first page, and the spinner stops when the view
                    // model sets loading back to false.
                    viewModel.retrieveAll()
                }
            }
        }

        viewModel.apply {
            // This also shows the spinner during the initial load started in the view model's
            // init.
            loading.observe(viewLifecycleOwner) {
                binding.swipeRefresh.isRefreshing = it
            }
            calendarItems.observe(viewLifecycleOwner, RecentActivitiesListObserver(this@RecentActivitiesFragment))
        }
    }

    private fun showSessionDetail(item: CalendarItem) {
        // Passes both the item's activityId and its own id to the session detail destination.
        navigator.navigateSafe(ActionToSessionDetail(item.activityId, item.id))
    }
}
