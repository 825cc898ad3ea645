package app.dispatch

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import nu.veldezo.move.core.feature.profile.TourProfileFragment
import quanebex.setTrue
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

/**
 * Menu listener shared by several toolbars (and click listener of a few buttons): [kind] picks the
 * behaviour and [target] is the screen it acts on.
 */
class CallbackAdapter(private val kind: Int, private val target: Any) : Toolbar.OnMenuItemClickListener, View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The tour's register button: the profile screen opens SportID's registration.
            15 -> (target as TourProfileFragment).viewModel.logoutEvent.setTrue()
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean = when (kind) {
        // The filter form's reset: the all-default filter, in the store's field and its state.
        17 -> (menuItem.itemId == R.id.menu_item_reset).also { reset ->
            if (reset) {
                val store = (target as FilterActivitiesFragment).viewModel.filterStore
                val filter = MoveActivityFilter()
                store.filter = filter
                store.filterState.value = filter
            }
        }

        // The tour's settings item: the settings, unless they are already shown.
        20 -> (menuItem.itemId == R.id.settings).also { settings ->
            val navController = (target as TourProfileFragment).navigator
            val action = navController.currentDestination?.getAction(R.id.action_profile_to_settings)
            if (settings && action != null && navController.currentDestination?.id != action.destinationId) {
                navController.navigate(R.id.action_profile_to_settings, android.os.Bundle())
            }
        }

        else -> false
    }
}
