package app.locationdetail

import android.view.View
import app.activity.model.Location
import app.listeners2.navigateSafe
import nu.veldezo.move.core.data.model.local.FilterPreset
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursType

/**
 * The two buttons of the location detail: kind 0 ("all activities") searches the activities with
 * the location as preset, kind 1 opens the location's opening hours.
 */
class LocationClickListener(
    private val fragment: LocationDetailFragment,
    private val location: Location,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.navigator.navigateSafe(
                ActionLocationDetailToSearchActivities(FilterPreset.Location(location.id))
            )
            else -> fragment.navigator.navigateSafe(
                ActionLocationDetailToOpeningHoursDialog(OpeningHoursType.LocationType(location.id, location.name))
            )
        }
    }
}
