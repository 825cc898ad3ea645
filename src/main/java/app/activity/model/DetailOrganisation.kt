/*
 * Gathers an organisation's details, its optional location and its contact information, along with
 * its social links.
 */
package app.activity.model

data class DetailOrganisation(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val description: String,
    val location: DetailLocation?,
    val email: String?,
    val phone: String?,
    val website: String?,
    val socialLinks: List<SocialLink>,
)
