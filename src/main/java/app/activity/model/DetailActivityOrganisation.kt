/*
 * Holds an organisation shown on an activity's detail, together with all its locations.
 */
package app.activity.model

data class DetailActivityOrganisation(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val locations: List<DetailLocation>,
)
