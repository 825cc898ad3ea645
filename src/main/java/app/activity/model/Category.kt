/*
 * Holds a category's numeric id, its display name and a URL.
 */
package app.activity.model

data class Category(
    val id: Int,
    val name: String,
    val url: String
)
