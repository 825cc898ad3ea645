/*
 * Owns the pick-location map: the picked-location marker, the radius circle and the listener that
 * reloads the visible area after camera moves. whenMapReady has to run first, since it creates the
 * move listener and the tap handler once the map has loaded. A tap goes to didPickLocation. The
 * radius observer then calls animateCamera, which creates or moves the marker, and after it
 * addOrUpdateCircle, which centres the circle on that marker. The circle therefore needs the
 * marker to exist. Camera move and idle events are forwarded to the move listener, and before
 * setup they do nothing.
 */
package app.location.filter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.core.graphics.ColorUtils
import app.global.BaseMapDelegate
import app.global.MoveMapInitAction
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.color.MaterialColors
import com.google.maps.android.ui.IconGenerator
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.blijvansport.databinding.LayoutMarkerPickBinding
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment

class PickLocationMapController(
    fragment: FilterPickLocationFragment,
    mapId: Int,
    private val didPickLocation: (LatLng) -> Unit,
    val updateLocations: (LatLngBounds) -> Unit,
) : BaseMapDelegate(mapId, fragment) {
    
    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * Created on the first animateCamera call, then only repositioned.
     */
    var marker: Marker? = null
    /**
     * Created on the first addOrUpdateCircle call that finds a marker, then resized and recentred.
     */
    var circle: Circle? = null

    /** Collapses the camera's moves into one reload of the visible area, once the map is set up. */
    private var moveListener: MapMoveListener? = null

    /**
     * Adds the map into the container; once it has loaded, a tap picks the centre and [onReady]
     * runs. Nothing happens where no map can be shown.
     */
    fun whenMapReady(onReady: () -> Unit) {
        // Runs in the view lifecycle scope, so map setup is cancelled when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            MoveMapInitAction(this@PickLocationMapController) {
                map?.let { googleMap ->
                    moveListener = MapMoveListener(this@PickLocationMapController, googleMap)
                    googleMap.setOnMapClickListener { didPickLocation(it) }
                }
                onReady()
            }(this)
        }
    }

    /**
     * The start of a move needs no work; reloads come from onCameraMove and onCameraIdle.
     */
    fun onCameraMoveStarted() = Unit

    fun onCameraMove() = moveListener?.onCameraMove()

    /** The camera settled, also after a programmatic move: the visible area is reloaded. */
    fun onCameraIdle() = moveListener?.onCameraMove()
    
    fun animateCamera(latLng: LatLng) {
        if (marker != null) {
            marker?.position = latLng
        } else {
            val markerOptions = MarkerOptions()
                .position(latLng)
            val layout = LayoutMarkerPickBinding.inflate(fragment.layoutInflater).root
            val iconGenerator = IconGenerator(fragment.requireContext()).apply {
                setBackground(null)
                setContentView(layout)
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            marker = map?.addMarker(markerOptions)
        }
        
        // Zoom 10 is applied on every call, also when only the marker moved.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                10.0f
            )
        )
    }
    
    fun addOrUpdateCircle(radius: Double) {
        // Without a marker there is no centre, so no circle is drawn until animateCamera has
        // placed one.
        if (marker != null && marker?.position != null) {
            // An existing circle is reused: its radius is updated and its centre follows the
            // marker.
            circle?.apply {
                setRadius(radius)
                center = marker?.position!!
            } ?: run {
                // Black is the fallback when the theme does not resolve colorSecondary; a stroke
                // width of 0 draws no outline.
                circle = map?.addCircle(
                    CircleOptions()
                        .center(marker?.position!!)
                        .radius(radius)
                        .fillColor(
                            // Secondary theme color at roughly 10% opacity
                            ColorUtils.setAlphaComponent(
                                MaterialColors.getColor(
                                    fragment.requireContext(),
                                    R.attr.colorSecondary, Color.BLACK
                                ),
                                26
                            )
                        )
                        .strokeWidth(0.0f)
                )
            }
        }
    }
}
