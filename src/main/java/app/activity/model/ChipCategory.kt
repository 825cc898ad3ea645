/*
 * Holds a category as an id and a title for display.
 */
package app.activity.model

data class ChipCategory(
    val id: Int,
    val title: String,
)
