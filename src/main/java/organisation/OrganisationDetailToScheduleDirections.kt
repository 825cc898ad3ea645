/*
 * Navigation directions from organisation detail to the schedule screen. They carry one required
 * ScheduleType.OrganisationType and put it in a Bundle under "scheduleType". Equality and hashing
 * depend only on that value.
 */
package organisation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.schedule.ScheduleType

public class OrganisationDetailToScheduleDirections public constructor(
  public val scheduleType: ScheduleType.OrganisationType,
) : NavDirections {
  /**
   * Navigation uses this action id to pick the destination, and arguments supplies its bundle.
   */
  public override val actionId: Int = R.id.action_organisationDetail_to_schedule

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check runs on the ScheduleType class, not on the value, so the branch taken is the
      // same for every instance and the value is cast to that interface.
      if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
        result.putParcelable("scheduleType", this.scheduleType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
        result.putSerializable("scheduleType", this.scheduleType as Serializable)
      } else {
        // This is reached only when ScheduleType is neither Parcelable nor Serializable, so
        // reading arguments throws instead of returning a bundle without the value.
        throw UnsupportedOperationException(ScheduleType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrganisationDetailToScheduleDirections) return false
    if (this.scheduleType != other.scheduleType) return false
    return true
  }

  public override fun hashCode(): Int {
    // This matches equals, which compares only scheduleType, so equal directions hash alike.
    return scheduleType.hashCode()
  }

  public override fun toString(): String =
      "ActionOrganisationDetailToSchedule(scheduleType=$scheduleType)"
}
