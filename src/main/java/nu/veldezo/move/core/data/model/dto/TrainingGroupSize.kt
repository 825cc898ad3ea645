/*
 * Training group sizes, each pairing its @Json string, repeated in key, with a string resource for
 * its title.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

enum class TrainingGroupSize(
    val titleRes: Int,
    val key: String
) {
    @Json(name = "individual")
    INDIVIDUAL(R.string.training_group_size_individual, "individual"),

    @Json(name = "team")
    TEAM(R.string.training_group_size_team, "team")
}
