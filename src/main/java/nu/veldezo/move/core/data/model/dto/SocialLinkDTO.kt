/*
 * Holds one social link: its icon, display name and optional url.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialLinkDTO(
    val icon: Icon,
    val name: String,
    val url: String?
)
