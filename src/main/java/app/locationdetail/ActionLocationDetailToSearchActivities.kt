/*
 * Builds the navigation action from the location detail screen to activity search, carrying an
 * optional FilterPreset under the key "preset". Each read of arguments builds a new Bundle, and
 * the putter is chosen by checking at runtime which interface the FilterPreset class implements.
 */
package app.locationdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.local.FilterPreset

data class ActionLocationDetailToSearchActivities(val preset: FilterPreset? = null) : NavDirections {
    override val actionId = R.id.action_locationDetail_to_searchActivities

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FilterPreset::class.java)) {
                result.putParcelable("preset", this.preset as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FilterPreset::class.java)) {
                result.putSerializable("preset", this.preset as Serializable?)
            }
            return result
        }
}
