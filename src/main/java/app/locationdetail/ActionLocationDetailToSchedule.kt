/*
 * Builds the navigation action from the location detail screen to the schedule, carrying one
 * ScheduleType. Each read of arguments makes a new Bundle with the value under the key
 * "scheduleType". The getter picks putParcelable or putSerializable by checking at runtime which
 * interface the ScheduleType class implements.
 */
package app.locationdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.schedule.ScheduleType

data class ActionLocationDetailToSchedule(val scheduleType: ScheduleType) : NavDirections {
    override val actionId = R.id.action_locationDetail_to_schedule

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                result.putParcelable("scheduleType", this.scheduleType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                result.putSerializable("scheduleType", this.scheduleType as Serializable)
            } else {
                // The getter throws only when the class implements neither interface; an enum
                // never reaches this line, because every enum extends java.lang.Enum, which is
                // Serializable.
                throw UnsupportedOperationException("${ScheduleType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
