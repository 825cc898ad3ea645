package app.task

import app.location.filter.PickLocationMapController
import com.google.android.gms.maps.GoogleMap

/**
 * A delayed task shared by several owners: [kind] picks what runs on [owner] with [argument].
 */
class IndexedRunnable(private val owner: Any, private val kind: Int, private val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // The pick-location map settled: reload what lies in its visible area.
            19 -> (owner as PickLocationMapController)
                .updateLocations((argument as GoogleMap).projection.visibleRegion.latLngBounds)
        }
    }
}
