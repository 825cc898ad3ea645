/*
 * Holds a location parsed from JSON: id, address and coordinates are required, and the other
 * fields may be null.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDTO(
    val id: Int,
    val name: String?,
    val address: AddressDTO,
    val latitude: Double,
    val longitude: Double,
    val notes: String?,
    val organization: OrganisationDTO?,
    val openingHours: OpeningHoursDTO?
)
