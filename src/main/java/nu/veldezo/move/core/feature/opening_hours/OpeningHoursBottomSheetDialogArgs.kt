/*
 * Reads the opening-hours sheet's single OpeningHoursType argument from a SavedStateHandle,
 * throwing IllegalArgumentException when the key is missing or maps to null.
 */
package nu.veldezo.move.core.feature.opening_hours

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The arguments of the opening-hours sheet (action_locationDetail_to_openingHoursDialog). */
data class OpeningHoursBottomSheetDialogArgs(val type: OpeningHoursType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpeningHoursBottomSheetDialogArgs {
            require(savedStateHandle.contains("type")) { "Required argument \"type\" is missing and does not have an android:defaultValue" }
            // A key that is present but holds null passes the require above, so null gets its own
            // exception.
            val type = savedStateHandle.get<OpeningHoursType>("type")
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            return OpeningHoursBottomSheetDialogArgs(type)
        }
    }
}
