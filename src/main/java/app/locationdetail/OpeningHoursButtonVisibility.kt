package app.locationdetail

import android.view.View
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment

/**
 * Shows or hides the opening-hours button and the space view together from one Boolean, so the two
 * views always match.
 */
class OpeningHoursButtonVisibility(private val fragment: LocationDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.binding
            .openingHoursButton
            .visibility = if (show) View.VISIBLE else View.GONE

        fragment.binding.space.visibility = if (!show) View.GONE else View.VISIBLE
    }
}
