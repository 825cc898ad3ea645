/*
 * Pairs a drawable icon and a name with a link URL that may be null.
 */
package app.activity.model

import androidx.annotation.DrawableRes

data class SocialLink(@DrawableRes val iconRes: Int, val name: String, val url: String?)
