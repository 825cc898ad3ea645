package app.dispatch

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

/**
 * Menu listener shared by several toolbars: [kind] picks the behaviour and [target] is the screen
 * it acts on.
 */
class CallbackAdapter(private val kind: Int, private val target: Any) : Toolbar.OnMenuItemClickListener {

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

        else -> false
    }
}
