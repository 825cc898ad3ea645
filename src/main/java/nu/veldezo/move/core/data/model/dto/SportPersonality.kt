/*
 * Sport personalities, each with a title string resource. key repeats the @Json name, so RELAXED
 * is "relax".
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

enum class SportPersonality(
    val titleRes: Int,
    val key: String
) {
    @Json(name = "competitive")
    COMPETITIVE(R.string.sport_personality_competitive, "competitive"),

    @Json(name = "relax")
    RELAXED(R.string.sport_personality_relaxed, "relax")
}
