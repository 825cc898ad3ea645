/*
 * Describes the navigation from the activity filter screen to activity search, with an optional
 * FilterPreset under the key "preset". The default null preset is still written, as a null value
 * under that key.
 */
package app.filter2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.local.FilterPreset

data class ActionFilterActivitiesToSearchActivities(
    val preset: FilterPreset? = null,
) : NavDirections {
    override val actionId = R.id.action_filterActivities_to_searchActivities
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                when {
                    // Parcelable is checked before Serializable, so a type implementing both is
                    // stored as a Parcelable.
                    Parcelable::class.java.isAssignableFrom(FilterPreset::class.java) -> putParcelable(
                        "preset",
                        preset as Parcelable?
                    )

                    Serializable::class.java.isAssignableFrom(FilterPreset::class.java) -> putSerializable(
                        "preset",
                        preset as Serializable?
                    )
                }
            }
        }
}
