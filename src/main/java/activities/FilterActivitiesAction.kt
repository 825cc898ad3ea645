/*
 * Navigates from the activities screen to the filter screen, carrying the current activity filter.
 * Each read of arguments builds a new bundle with the filter under the key filter.
 */
package activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

data class FilterActivitiesAction(
    val filter: MoveActivityFilter
) : NavDirections {
    override val actionId = R.id.action_activities_to_filterActivities

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is decided by the filter class, not the instance, so every call takes the
            // same one. Parcelable wins if the class implements both, and a class with neither
            // throws on reading arguments.
            if (Parcelable::class.java.isAssignableFrom(MoveActivityFilter::class.java)) {
                result.putParcelable("filter", this.filter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MoveActivityFilter::class.java)) {
                result.putSerializable("filter", this.filter as Serializable)
            } else {
                throw UnsupportedOperationException(MoveActivityFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun toString(): String = "ActionActivitiesToFilterActivities(filter=$filter)"
}
