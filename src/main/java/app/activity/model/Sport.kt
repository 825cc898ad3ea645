/*
 * Identifies a sport by id, with a display name and a drawable image.
 */
package app.activity.model

import androidx.annotation.DrawableRes

data class Sport(val id: Int, val name: String, @DrawableRes val imageRes: Int)
