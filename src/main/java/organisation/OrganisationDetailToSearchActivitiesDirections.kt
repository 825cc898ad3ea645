/*
 * Navigation directions from organisation detail to activity search. They take an optional
 * FilterPreset, null by default, and store it under "preset". Equality and hashing depend only on
 * that preset.
 */
package organisation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.local.FilterPreset

public class OrganisationDetailToSearchActivitiesDirections public constructor(
  public val preset: FilterPreset? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_organisationDetail_to_searchActivities

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type check is done on the FilterPreset class, so a null preset still goes through the
      // same branch and is stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(FilterPreset::class.java)) {
        result.putParcelable("preset", this.preset as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FilterPreset::class.java)) {
        result.putSerializable("preset", this.preset as Serializable?)
      }
      // If FilterPreset is neither Parcelable nor Serializable, no key is written and an empty
      // bundle is returned without an error.
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrganisationDetailToSearchActivitiesDirections) return false
    if (this.preset != other.preset) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null preset hashes to 0, which stays consistent with equals treating two null presets as
    // equal.
    return preset?.hashCode() ?: 0
  }

  public override fun toString(): String =
      "ActionOrganisationDetailToSearchActivities(preset=$preset)"
}
