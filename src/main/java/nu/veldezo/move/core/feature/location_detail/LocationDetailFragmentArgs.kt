/*
 * Reads the location detail destination's single integer argument from a SavedStateHandle,
 * throwing IllegalArgumentException when the key is absent or holds null.
 */
package nu.veldezo.move.core.feature.location_detail

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The arguments of the location detail destination (action_to_locationDetail). */
data class LocationDetailFragmentArgs(val locationId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationDetailFragmentArgs {
            require(savedStateHandle.contains("locationId")) { "Required argument \"locationId\" is missing and does not have an android:defaultValue" }
            // A key that is present but maps to null passes the require above, so null needs its
            // own exception.
            val locationId = savedStateHandle.get<Int>("locationId")
                ?: throw IllegalArgumentException("Argument \"locationId\" of type integer does not support null values")
            return LocationDetailFragmentArgs(locationId)
        }
    }
}
