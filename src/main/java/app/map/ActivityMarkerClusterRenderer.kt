/*
 * Draws each map location marker from an inflated layout, coloured by whether it is the selected
 * location and whether it has any activities. The cluster manager calls
 * onBeforeClusterItemRendered for new markers and onClusterItemUpdated for existing ones. Both
 * derive the same selection flag and z-index from selectedId, so a changed selectedId only shows
 * once markers are rendered again.
 */
package app.map

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.activity.model.MapMarkerLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.color.MaterialColors
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.blijvansport.databinding.LayoutLocationMarkerBinding

class MapMarkerClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapMarkerLocation>
) : DefaultClusterRenderer<MapMarkerLocation>(context, map, clusterManager) {

    /**
     * Id of the selected location; null means no marker is drawn as selected.
     */
    var selectedId: Int? = null

    override fun onBeforeClusterItemRendered(item: MapMarkerLocation, markerOptions: MarkerOptions) {
        val isSelected = selectedId != null && item.id == selectedId

        markerOptions.position(item.location)
        markerOptions.icon(item.createMarkerIcon(isSelected))
        // A selected marker gets z-index 10 so it draws above unselected markers at 0.
        markerOptions.zIndex(if (isSelected) 10f else 0f)
    }

    /**
     * Existing markers are restyled in place, with the same selection and z-index rules as new
     * ones.
     */
    override fun onClusterItemUpdated(item: MapMarkerLocation, marker: Marker) {
        val isSelected = selectedId != null && item.id == selectedId
        val icon = item.createMarkerIcon(isSelected)
        val zIndex = if (isSelected) 10f else 0f

        marker.setIcon(icon)
        marker.zIndex = zIndex
    }

    /**
     * Creates a map marker icon for this location
     */
    private fun MapMarkerLocation.createMarkerIcon(isSelected: Boolean): BitmapDescriptor {
        // Generate the marker from a layout view
        val binding = LayoutLocationMarkerBinding.inflate(LayoutInflater.from(context))
        val view = binding.root

        val amountView = binding.amount
        val iconView = binding.icon

        // Unselected markers fill with primary, or with secondary when they have no activities;
        // the selected marker inverts this, using a surface background with that colour on the
        // icon and text.
        val bgColor = when {
            !isSelected -> MaterialColors.getColor(view, if (activityAmount == 0) R.attr.colorSecondary else R.attr.colorPrimary)
            else -> MaterialColors.getColor(view, R.attr.colorSurface)
        }

        val iconColor = when {
            !isSelected -> MaterialColors.getColor(view, R.attr.colorSurface)
            activityAmount == 0 -> MaterialColors.getColor(view, R.attr.colorSecondary)
            else -> MaterialColors.getColor(view, R.attr.colorPrimary)
        }

        view.backgroundTintList = ColorStateList.valueOf(bgColor)
        iconView.setImageResource(iconRes)
        iconView.imageTintList = ColorStateList.valueOf(iconColor)
        // Example: 0 or 1 activity shows only the icon, 5 shows "5", and 150 shows "99+".
        iconView.isVisible = activityAmount <= 1
        amountView.text = if (activityAmount > 99) "99+" else activityAmount.toString()
        amountView.setTextColor(iconColor)
        amountView.isVisible = activityAmount > 1

        // Generate the marker image from the view
        val bitmap = IconGenerator(context).apply {
            // Removes the generator's default background, so the bitmap holds only the tinted
            // layout view, inflated anew for every icon.
            setBackground(null)
            setContentView(view)
        }.makeIcon()

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
