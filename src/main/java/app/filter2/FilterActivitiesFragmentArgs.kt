/*
 * Reads the filter screen's single required argument, a MoveActivityFilter under the key "filter",
 * from either a navigation Bundle or a SavedStateHandle. Both paths reject a missing or null value
 * with IllegalArgumentException. The Bundle path also rejects a type that is neither Parcelable
 * nor Serializable.
 */
package app.filter2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

data class FilterActivitiesFragmentArgs(val filter: MoveActivityFilter) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterActivitiesFragmentArgs {
            // The class loader is set before reading so the bundle can restore the app's own
            // filter class.
            bundle.classLoader = FilterActivitiesFragmentArgs::class.java.classLoader
            // containsKey tells an absent key apart from a key that is present but null, and the
            // null case is reported below with a different message.
            if (!bundle.containsKey("filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(MoveActivityFilter::class.java) && !Serializable::class.java.isAssignableFrom(
                    MoveActivityFilter::class.java
                )
            ) {
                throw UnsupportedOperationException(MoveActivityFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val filter =
                bundle["filter"] as MoveActivityFilter? ?: throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")

            return FilterActivitiesFragmentArgs(filter)
        }

        /** The same argument, from the view model's saved state (the destination's arguments). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterActivitiesFragmentArgs {
            val filter = savedStateHandle.get<MoveActivityFilter>("filter")
                ?: throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            return FilterActivitiesFragmentArgs(filter)
        }
    }
}
