/*
 * Describes one point for a clustered Google Maps layer: an id, an optional organisation id, a
 * drawable icon resource, an activity count and a coordinate. The clustering library reads the
 * point's coordinate through getPosition, while title, snippet and z-index are left null. Equality
 * and hashing cover all five constructor values, so two markers match only when every value
 * matches.
 */
package app.activity.model

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem as MapMarker

class MapMarkerLocation(
    val id: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val organisationId: Int?,
    @DrawableRes @Suppress("MemberVisibilityCanBePrivate") val iconRes: Int,
    val activityAmount: Int,
    @Suppress("MemberVisibilityCanBePrivate") val location: LatLng
) : MapMarker {
    override fun getPosition(): LatLng {
        return location
    }

    /**
     * Returning null here and in the next two methods gives the clustering library no title,
     * snippet or z-index.
     */
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapMarkerLocation) return false

        if (id != other.id) return false
        if (organisationId != other.organisationId) return false
        if (iconRes != other.iconRes) return false
        if (activityAmount != other.activityAmount) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null organisation id adds 0, the same as an id of 0; equals still tells those two
        // apart.
        result = 31 * result + (organisationId?.hashCode() ?: 0)
        result = 31 * result + iconRes
        result = 31 * result + activityAmount
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapMarkerLocation(id=$id, organisationId=$organisationId, iconRes=$iconRes, activityAmount=$activityAmount, location=$location)"
    }


}
