/*
 * Where training happens. The @Json name, also kept in key, is the JSON string, so UNDECIDED reads
 * and writes as "no_location".
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

enum class TrainingLocation(
    val titleRes: Int,
    val key: String
) {
    @Json(name = "inside")
    INSIDE(R.string.training_location_inside, "inside"),

    @Json(name = "outside")
    OUTSIDE(R.string.training_location_outside, "outside"),

    @Json(name = "no_location")
    UNDECIDED(R.string.training_location_undecided, "no_location")
}
