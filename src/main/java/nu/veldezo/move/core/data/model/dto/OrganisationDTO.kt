package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * id and name are required. locations and social_links default to empty lists when omitted from
 * the constructor, while the other nullable fields have no default and must be passed.
 */
@JsonClass(generateAdapter = true)
data class OrganisationDTO(
    val id: Int,
    val image: String?,
    val description: String?,
    val locations: List<LocationDTO> = listOf(),
    val name: String,
    val opening_hours: OpeningHoursDTO?,
    val email: String?,
    val phone: String?,
    val social_links: List<SocialLinkDTO> = listOf(),
    val website: String?
)
