/*
 * Maps the API's lowercase difficulty strings onto enum constants, each carrying two Android
 * string resource ids used to show the level.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

/**
 * titleRes is the short label and detailDescriptionRes the longer text; a JSON string other than
 * the four names listed here is rejected by Moshi's enum handling.
 */
enum class ActivityDifficulty(val titleRes: Int, val detailDescriptionRes: Int) {
    @Json(name = "beginner")
    Beginner(
        R.string.activity_level_beginner,
        R.string.activity_detail_level_beginner
    ),

    @Json(name = "intermediate")
    Intermediate(
        R.string.activity_level_intermediate,
        R.string.activity_detail_level_intermediate
    ),

    @Json(name = "advanced")
    Advanced(
        R.string.activity_level_advanced,
        R.string.activity_detail_level_advanced
    ),

    @Json(name = "all")
    All(
        R.string.activity_level_all,
        R.string.activity_detail_level_all
    )
}
