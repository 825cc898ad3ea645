/*
 * Describes the navigation action from the activity detail screen to the schedule screen, putting
 * the activity schedule type into the arguments Bundle under the key "scheduleType".
 */
package app.activitydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.schedule.ScheduleType

data class ActionActivityDetailToSchedule(
    val scheduleType: ScheduleType.ActivityType
) : NavDirections {

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The check tests the declared ScheduleType class, not the value's runtime class, so
            // if ScheduleType is neither Parcelable nor Serializable, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                __result.putParcelable("scheduleType", this.scheduleType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                __result.putSerializable("scheduleType", this.scheduleType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${ScheduleType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return __result
        }
    override val actionId: Int
        get() = R.id.action_activityDetail_to_schedule

}
