/*
 * Reads this screen's single required argument, a FilterConfiguration, either from a navigation
 * Bundle or from a view model's SavedStateHandle. Both paths throw IllegalArgumentException when
 * the argument is absent, so a returned instance always holds a non-null configuration.
 */
package app.filter.selectitems

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import nu.veldezo.move.core.feature.filter_activities.FilterConfiguration

data class FilterSelectItemsFragmentArgs(
    val filterConfig: FilterConfiguration,
) : NavArgs {

    @Suppress("unchecked_cast", "deprecation")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterSelectItemsFragmentArgs {
            // The bundle's class loader is set to this class's loader, so that it can rebuild the
            // app's own Parcelable or Serializable classes when read.
            bundle.classLoader = FilterSelectItemsFragmentArgs::class.java.classLoader
            val __filterConfig: FilterConfiguration
            if (bundle.containsKey("filterConfig")) {
                // The value can only be read from the bundle if FilterConfiguration is Parcelable
                // or Serializable. Otherwise this throws UnsupportedOperationException, even when
                // the key is present.
                if (Parcelable::class.java.isAssignableFrom(FilterConfiguration::class.java) ||
                    Serializable::class.java.isAssignableFrom(FilterConfiguration::class.java)
                ) {
                    // A key that is present but holds null is rejected here, with a different
                    // message from a missing key.
                    __filterConfig = bundle.get("filterConfig") as FilterConfiguration?
                        ?: throw IllegalArgumentException("Argument \"filterConfig\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FilterConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterConfig\" is missing and does not have an android:defaultValue")
            }
            return FilterSelectItemsFragmentArgs(__filterConfig)
        }

        /** The same argument, from the view model's saved state (the destination's arguments). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterSelectItemsFragmentArgs {
            // get returns null both for a missing key and for a stored null. Both cases end in the
            // same "missing" exception.
            val filterConfig = savedStateHandle.get<FilterConfiguration>("filterConfig")
                ?: throw IllegalArgumentException("Required argument \"filterConfig\" is missing and does not have an android:defaultValue")
            return FilterSelectItemsFragmentArgs(filterConfig)
        }
    }
}
