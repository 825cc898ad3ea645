package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * id and name are required. locations and socialLinks default to empty lists when omitted from
 * the constructor, while the other nullable fields have no default and must be passed.
 */
@JsonClass(generateAdapter = true)
data class OrganisationDTO(
    val id: Int,
    val image: String?,
    val description: String?,
    val locations: List<LocationDTO> = listOf(),
    val name: String,
    val openingHours: OpeningHoursDTO?,
    val email: String?,
    val phone: String?,
    val socialLinks: List<SocialLinkDTO> = listOf(),
    val website: String?
)
