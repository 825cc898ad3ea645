/*
 * Shows the fragment's activities progress bar while loading is true and hides it otherwise.
 */
package app.map

import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.map.MapFragment

class ActivitiesLoadingObserver(
    private val fragment: MapFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.pbActivities.isVisible = isLoading
    }
}
