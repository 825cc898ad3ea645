/*
 * Describes the navigation from the activity filter screen to the item-selection screen, carrying
 * one FilterConfiguration under the key "filterConfig". The argument bundle is built anew on every
 * read of arguments.
 */
package app.filter2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.FilterConfiguration

data class ActionFilterActivitiesToFilterSelectItems(
    val filterConfig: FilterConfiguration
) : NavDirections {

    override val actionId: Int = R.id.action_filterActivities_to_filterSelectItems

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is tested at runtime with Parcelable first, so a type implementing both is
            // stored as a Parcelable, and a type implementing neither makes each read throw.
            if (Parcelable::class.java.isAssignableFrom(FilterConfiguration::class.java)) {
                result.putParcelable("filterConfig", filterConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FilterConfiguration::class.java)) {
                result.putSerializable("filterConfig", filterConfig as Serializable)
            } else {
                throw UnsupportedOperationException(FilterConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
