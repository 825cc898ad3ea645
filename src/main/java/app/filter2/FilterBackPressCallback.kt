/*
 * Back-press handler that ignores the callback it receives and navigates the fragment's nav
 * controller up one destination.
 */
package app.filter2

import androidx.activity.OnBackPressedCallback
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment

class FilterBackPressCallback(
    private val fragment: FilterActivitiesFragment,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.navController.navigateUp()
    }
}
