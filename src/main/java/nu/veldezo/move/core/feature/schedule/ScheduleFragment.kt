/*
 * Shows one schedule as a list of calendar days, with the toolbar titled by the schedule type that
 * the view model reads from its arguments. The adapter is built with the fragment and is attached
 * to the day list in onViewCreated. The view model's loading LiveData drives the swipe-refresh
 * spinner, and its items go to a ScheduleItemsObserver. Pull-to-refresh and the adapter's retry
 * both request the next page, and a tapped item logs a click event for its schedule type before
 * opening the session detail.
 */
package nu.veldezo.move.core.feature.schedule

import analytics.AnalyticsTracker
import analytics.events.CalendarActivityClickSession
import analytics.events.CalendarOrganisationClickSession
import analytics.events.CalendarPersonalClickSession
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentScheduleBinding
import app.main2.ActionToSessionDetail
import javax.inject.Inject
import navigation.lazyNavController
import app.listeners2.navigateSafe
import nu.veldezo.move.blijvansport.R
import app.schedule.adapter.ScheduleAdapter
import app.schedule.adapter.SpacingItemDecoration
import app.activity.model.CalendarItem
import quanebex.viewBinding
import schedule.ScheduleItemsObserver

@AndroidEntryPoint(Fragment::class)
class ScheduleFragment :
    Hilt_ScheduleFragment(R.layout.fragment_schedule) {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * The trailing block sets the day list's adapter to null, so the list no longer points at the
     * fragment-held adapter.
     */
    val binding by viewBinding(FragmentScheduleBinding::bind) {
        rvDaySchedule.adapter = null
    }

    private val navController by lazyNavController()

    val viewModel: ScheduleViewModel by viewModels()

    /**
     * Created once per fragment instance, so it outlives each view; retry loads nothing when the
     * view model holds no next-page token.
     */
    val adapter = ScheduleAdapter(
        onRetry = { retrieveNextPage() },
        onItemClick = { showSessionDetail(it) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The when is used as an expression over the sealed ScheduleType, so adding a variant
        // stops compilation until it gets a title here.
        var title = when (val type = viewModel.scheduleType) {
            is ScheduleType.ActivityType -> type.activityName
            is ScheduleType.MyCalendarType -> getString(R.string.calendar_my_calendar_title)
            is ScheduleType.OrganisationType -> type.organisationName
            is ScheduleType.LocationType -> type.locationName
        }

        binding.toolbar.title = title

        binding.swipeRefresh.setOnRefreshListener {
            retrieveNextPage()
            // When there is no next-page token nothing is launched, loading stays false and the
            // spinner hides at once; otherwise the loading observer keeps the spinner in step.
            binding.swipeRefresh.isRefreshing = viewModel.loading.value == true
        }

        binding.rvDaySchedule.apply {
            addItemDecoration(SpacingItemDecoration())
            adapter = this@ScheduleFragment.adapter
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }
        viewModel.items.observe(viewLifecycleOwner, ScheduleItemsObserver(this))
    }

    private fun retrieveNextPage() {
        viewModel.retrieveNextPage()
    }

    private fun showSessionDetail(item: CalendarItem) {
        // LocationType logs no event, and MyCalendarType is an object, so it is matched by
        // equality rather than with is.
        when (viewModel.scheduleType) {
            is ScheduleType.ActivityType -> analytics.track(CalendarActivityClickSession)
            ScheduleType.MyCalendarType -> analytics.track(CalendarPersonalClickSession)
            is ScheduleType.OrganisationType -> analytics.track(CalendarOrganisationClickSession)
            is ScheduleType.LocationType -> Unit
        }
        navController.navigateSafe(
            ActionToSessionDetail(
                activityId = item.activityId,
                sessionId = item.id
            )
        )
    }
}
