/*
 * Maps the JSON strings male, female and all to genders, each carrying a string resource for
 * display.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.Json
import nu.veldezo.move.blijvansport.R

enum class ActivityGender(val textRes: Int) {
    @Json(name = "male") MALE(R.string.gender_male),
    @Json(name = "female") FEMALE(R.string.gender_female),
    @Json(name = "all") ALL(R.string.gender_all);
}
