/*
 * Navigation action from session detail to the schedule screen, putting the schedule type into the
 * arguments Bundle under the key "scheduleType".
 */
package app.sessiondetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections as w_2
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.schedule.ScheduleType

data class ActionSessionDetailToSchedule(
    val scheduleType: ScheduleType.ActivityType,
) : w_2 {
    override val actionId: Int = R.id.action_sessionDetail_to_schedule

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the ScheduleType class, not on the value. Parcelable is tried first,
        // so a type that implements both is stored as a Parcelable. If neither applies, reading
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
            result.putParcelable("scheduleType", scheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
            result.putSerializable("scheduleType", scheduleType as Serializable)
        } else {
            throw UnsupportedOperationException(
                ScheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

}
