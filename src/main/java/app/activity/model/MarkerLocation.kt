/*
 * Holds a marker's id, coordinate and drawable icon resource without tying it to the clustering
 * library. Two instances are equal only when all three values match. hashCode folds the same three
 * values with the usual 31 multiplier, so equal markers always hash alike.
 */
package app.activity.model

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng

class MarkerLocation(
    val id: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val position: LatLng,
    @DrawableRes @Suppress("MemberVisibilityCanBePrivate") val iconRes: Int
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerLocation) return false

        if (id != other.id) return false
        if (position != other.position) return false
        if (iconRes != other.iconRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + iconRes.hashCode()
        return result
    }

   override fun toString(): String {
        return "MarkerLocation(id=$id, position=$position, iconRes=$iconRes)"
    }


}
