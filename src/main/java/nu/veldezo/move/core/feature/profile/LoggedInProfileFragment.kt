/*
 * Shows the signed-in profile screen with an interests list and a horizontal list of recent
 * calendar items. Profile data comes from the parent fragment's ProfileViewModel, and recent items
 * come from this screen's LoggedInProfileViewModel. Both are observed through handler objects that
 * receive the fragment itself. loadCalendar is started before the calendar LiveData is observed.
 * Taps lead to the full calendar, to settings through the toolbar, or to a session's detail.
 */
package nu.veldezo.move.core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.calendar.CalendarAdapter
import app.calendar.EmptyCallback
import dagger.hilt.android.AndroidEntryPoint
import app.ui.recycler.EdgeSpacingDecoration
import navigation.lazyNavController
import app.listeners2.navigateSafe
import interests.InterestsAdapter
import app.main2.ActionToSessionDetail as SessionDetailAction
import nu.veldezo.move.blijvansport.R
import app.activity.model.CalendarItem
import nu.veldezo.move.core.databinding.FragmentProfileLoggedInBinding
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import quanebex.viewBinding
import profile.handlers.ProfileDataObserver
import profile.handlers.RecentActivitiesObserver
import android.view.MenuItem

@AndroidEntryPoint
class LoggedInProfileFragment : Hilt_LoggedInProfileFragment() {

    /**
     * The trailing block detaches both recycler adapters, which are fragment fields and outlive
     * any single view.
     */
    val binding by viewBinding(FragmentProfileLoggedInBinding::bind) {
        profileInterestsRecycler.adapter = null
        profileRecentRecycler.adapter = null
    }
    /**
     * The owner is the parent fragment, so this instance is shared with it; requireParentFragment
     * throws if there is no parent.
     */
    private val profileViewModel by viewModels<ProfileViewModel>({
        requireParentFragment()
    })
    private val loggedInViewModel by viewModels<LoggedInProfileViewModel>()
    private val navController by lazyNavController()

    /**
     * Both adapters are built once per fragment instance and reused each time the view is
     * recreated.
     */
    val interestsAdapter = InterestsAdapter()
    val recentAdapter =
        CalendarAdapter(EmptyStateConfig.HORIZONTAL, ::showSessionDetail, EmptyCallback)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.profileToolbar.setOnMenuItemClickListener { menuItem ->
            onOptionsItemSelected(menuItem)
        }
        binding.profileInterestsRecycler.adapter = interestsAdapter
        binding.profileRecentRecycler.apply {
            addItemDecoration(EdgeSpacingDecoration(R.dimen.spacing_general_small, true))
            adapter = recentAdapter
        }
        binding.profileRecentShowAll.setOnClickListener {
            navController.navigate(R.id.calendar_fragment)
        }
        // This runs on every view creation, so returning to the screen triggers another load.
        loggedInViewModel.loadCalendar()
        // Observers are bound to the view lifecycle, so they stop receiving updates once the view
        // is destroyed.
        profileViewModel.profile.observe(viewLifecycleOwner, ProfileDataObserver(this))
        loggedInViewModel.calendarItems.observe(viewLifecycleOwner, RecentActivitiesObserver(this))
    }

    /** The toolbar's settings item opens the settings (action_profile_to_settings, once). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.settings) return false
        // If the current destination lacks this action, the click is still consumed and nothing
        // navigates.
        val action = navController.currentDestination?.getAction(R.id.action_profile_to_settings) ?: return true
        if (navController.currentDestination?.id != action.destinationId) {
            navController.navigate(R.id.action_profile_to_settings, Bundle())
        }
        return true
    }

    private fun showSessionDetail(calendarItem: CalendarItem) {
        // The detail action receives the item's activityId followed by its own id.
        navController.navigateSafe(SessionDetailAction(calendarItem.activityId, calendarItem.id))
    }

}
