/*
 * Holds an organisation as it appears in a list: id, name and optional image.
 */
package app.activity.model

data class ListedOrganisation(
    val id: Int,
    val name: String,
    val imageUrl: String?,
)
