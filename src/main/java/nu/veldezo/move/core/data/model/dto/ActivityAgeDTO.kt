/*
 * Age range of an activity, stored as integer from and to bounds, with a Moshi-generated JSON
 * adapter.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityAgeDTO(
    val from: Int,
    val to: Int
)
