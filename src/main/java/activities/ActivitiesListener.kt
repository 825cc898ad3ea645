/*
 * Connects two inputs on the Activities home back to the fragment. A swipe-to-refresh reloads
 * through the fragment's view model. The toolbar's search item navigates to the filter form,
 * starting from an empty MoveActivityFilter.
 */
package activities

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners2.navigateSafe
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

/**
 * Pull-to-refresh reloads every section of the Activities home; the toolbar's search item opens
 * the search form.
 */
class ActivitiesListener(private val fragment: ActivitiesFragment) :
    SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    override fun onRefresh() = with(fragment) {
        // Whether authentication is ready is read at the moment of each refresh, not when the
        // listener was built.
        viewModel.loadData(authentication.isReady())
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves any other item for other handlers to process.
        if (item.itemId != R.id.menu_item_search) return false
        fragment.navController.navigateSafe(FilterActivitiesAction(MoveActivityFilter()))
        return true
    }
}
