/*
 * Holds an optional list of strings for each weekday, read and written under lowercase day-name
 * JSON keys.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHoursDTO(
    val monday: List<String>?,
    val tuesday: List<String>?,
    val wednesday: List<String>?,
    val thursday: List<String>?,
    val friday: List<String>?,
    val saturday: List<String>?,
    val sunday: List<String>?,
)
