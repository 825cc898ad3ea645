package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * Property names match the JSON keys exactly. Only organization_id may be null; every other field
 * must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class MarkerLocationDTO(
    val location_id: Int,
    val organization_id: Int?,
    val icon: Icon,
    val latitude: Double,
    val longitude: Double,
    val activity_amount: Int,
)
