/*
 * Navigates from the activities screen to the agenda dialog with one schedule type, which defaults
 * to the calendar type. Each read of arguments builds a fresh bundle that holds it under
 * scheduleType.
 */
package activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.schedule.ScheduleType

data class AgendaDialogAction(
    val scheduleType: ScheduleType = ScheduleType.MyCalendarType
) : NavDirections {
    override val actionId = R.id.action_activities_to_agendaDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is picked by the class, not the value, so every call takes the same one.
            // An enum passes as Serializable, and a type with neither interface throws when
            // arguments is read.
            if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                result.putParcelable("scheduleType", this.scheduleType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                result.putSerializable("scheduleType", this.scheduleType as Serializable)
            } else {
                throw UnsupportedOperationException(ScheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun toString(): String = "ActionActivitiesToAgendaDialog(scheduleType=$scheduleType)"
}
