/*
 * Names whose opening hours to show, an organisation or a location, with its id and name; it is
 * parcelable so it can be passed as the dialog's navigation argument.
 */
package nu.veldezo.move.core.feature.opening_hours

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface OpeningHoursType : Parcelable {

    @Parcelize
    class OrganisationType(
        val organisationId: Int,
        val organisationName: String,
    ) : OpeningHoursType

    @Parcelize
    class LocationType(
        val locationId: Int,
        val locationName: String,
    ) : OpeningHoursType
}
