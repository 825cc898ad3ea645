package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * The JSON keys are the snake_case forms of the property names. Only organizationId may be null; every other field
 * must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class MarkerLocationDTO(
    val locationId: Int,
    val organizationId: Int?,
    val icon: Icon,
    val latitude: Double,
    val longitude: Double,
    val activityAmount: Int,
)
