package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * Property names are the JSON keys as written. Every field is a required, non-null string.
 */
@JsonClass(generateAdapter = true)
data class BannerDTO(
    val title: String,
    val subtitle: String,
    val url: String,
    val image_url: String,
    val background_color: String,
)
