/*
 * Builds the navigation action from the location detail screen to the opening-hours dialog,
 * carrying one OpeningHoursType. Each read of arguments makes a new Bundle with the value under
 * the key "type". The getter picks putParcelable or putSerializable by checking at runtime which
 * interface the OpeningHoursType class implements.
 */
package app.locationdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursType

data class ActionLocationDetailToOpeningHoursDialog(val type: OpeningHoursType) : NavDirections {
    override val actionId = R.id.action_locationDetail_to_openingHoursDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OpeningHoursType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OpeningHoursType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                // The getter throws only when the class implements neither interface; an enum
                // never reaches this line, because every enum extends java.lang.Enum, which is
                // Serializable.
                throw UnsupportedOperationException("${OpeningHoursType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
