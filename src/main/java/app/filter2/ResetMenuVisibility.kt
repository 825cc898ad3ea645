/*
 * Shows or hides the toolbar's reset menu item, starting a delayed transition on the toolbar first
 * so the visibility change is animated.
 */
package app.filter2

import android.transition.TransitionManager
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment

class ResetMenuVisibility(
    private val fragment: FilterActivitiesFragment,
) : (Boolean) -> Unit {
    override fun invoke(showResetButton: Boolean) {
        TransitionManager.beginDelayedTransition(fragment.binding.toolbar)
        fragment.binding.toolbar.menu.findItem(R.id.menu_item_reset)?.isVisible = showResetButton
    }
}
