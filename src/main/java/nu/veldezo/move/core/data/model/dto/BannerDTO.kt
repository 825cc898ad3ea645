package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * The JSON keys are the snake_case forms of the property names. Every field is a required, non-null string.
 */
@JsonClass(generateAdapter = true)
data class BannerDTO(
    val title: String,
    val subtitle: String,
    val url: String,
    val imageUrl: String,
    val backgroundColor: String,
)
