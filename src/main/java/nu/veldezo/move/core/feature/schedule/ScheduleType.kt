/*
 * Names the four kinds of schedule the screen can show. It is parcelable so it can be passed as a
 * saved-state argument, and each kind converts to a CalendarConfig carrying its own id.
 */
package nu.veldezo.move.core.feature.schedule

import android.os.Parcelable
import androidx.annotation.Keep
import app.data.repository.LoadRequest as CalendarConfig
import kotlinx.parcelize.Parcelize

@Keep
sealed interface ScheduleType : Parcelable {

    /**
     * MyCalendarType has no id, so it maps to the argument-free Idle.
     */
    fun toCalendarConfig(): CalendarConfig = when (this) {
        is ActivityType -> CalendarConfig.Progress(activityId)
        is MyCalendarType -> CalendarConfig.Idle
        is OrganisationType -> CalendarConfig.Failure(organisationId)
        is LocationType -> CalendarConfig.Success(locationId)
    }

    @Parcelize
    object MyCalendarType : ScheduleType

    @Parcelize
    class ActivityType(val activityId: Int, val activityName: String) : ScheduleType

    @Parcelize
    class LocationType(val locationId: Int, val locationName: String) : ScheduleType

    @Parcelize
    class OrganisationType(val organisationId: Int, val organisationName: String) : ScheduleType
}
