package nu.veldezo.move.core.feature.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.model.MapMarkerLocation
import com.google.maps.android.clustering.ClusterManager
import com.google.android.gms.maps.GoogleMap as MapInstance
import nu.veldezo.move.blijvansport.R

class MapDelegate(
    val fragment: Fragment,
    private val locationListener: (MapMarkerLocation) -> Unit
) : LifecycleEventObserver {

    /**
     * Container that the owner adds the child map fragment into.
     */
    val mapContainerId = R.id.map

    // We hold a reference to our map between initialization and destruction (we use a listener to release our pointer
    // in this class)
    var mapView: MapInstance? = null
    /**
     * Must be assigned before the fragment is destroyed, because the ON_DESTROY branch reads it.
     */
    lateinit var clusterManager: ClusterManager<MapMarkerLocation>

    init {
        // Registering here means the ON_DESTROY cleanup runs without the owning fragment having to
        // wire it up.
        fragment.lifecycle.addObserver(this)
    }

    // So we don't leak the map instance, we clear our reference to it and the items of our cluster manager
    // when the Fragment destroys itself
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                if (::clusterManager.isInitialized) clusterManager.clearItems()
                mapView = null

                // Clear up the listener now that we've been destroyed
                source.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }

    /** A tapped marker selects its location; the click is handled here. */
    fun onClusterItemClick(item: MapMarkerLocation): Boolean {
        locationListener(item)
        return true
    }
}
