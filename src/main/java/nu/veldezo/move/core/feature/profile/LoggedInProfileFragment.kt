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
import navigation.SessionDetailAction
import nu.veldezo.move.blijvansport.R
import app.activity.model.CalendarItem
import nu.veldezo.move.core.databinding.FragmentProfileLoggedInBinding
import nu.veldezo.move.core.feature.general.EmptyStateConfig
import quanebex.viewBinding

@AndroidEntryPoint
class LoggedInProfileFragment : Hilt_LoggedInProfileFragment() {

    /**
     * The adapters are fields that outlive the view, so they are detached when the binding is torn
     * down to keep old RecyclerViews unreachable.
     */
    private val binding by viewBinding(FragmentProfileLoggedInBinding::bind) {
        profileInterestsRecycler.adapter = null
        profileRecentRecycler.adapter = null
    }
    /**
     * Scoped to the parent fragment so the profile is shared with it; this fragment must be hosted
     * inside another fragment.
     */
    private val profileViewModel by viewModels<ProfileViewModel>({
        requireParentFragment()
    })
    private val loggedInViewModel by viewModels<LoggedInProfileViewModel>()
    private val navController by lazyNavController()

    private val interestsAdapter = InterestsAdapter()
    private val recentAdapter =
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
        // Runs on every view creation, so returning to this screen refreshes the calendar.
        loggedInViewModel.loadCalendar()
        // Observers use viewLifecycleOwner so they stop with the view and do not pile up when the
        // view is re-created.
        profileViewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding.profileName.text = profile.name
            interestsAdapter.submitList(profile.interests)
        }
        loggedInViewModel.calendarItems.observe(viewLifecycleOwner) { items ->
            recentAdapter.submitList(items)
        }
    }

    private fun showSessionDetail(calendarItem: CalendarItem) {
        navController.navigateSafe(SessionDetailAction(calendarItem.eventId, calendarItem.id))
    }

}
