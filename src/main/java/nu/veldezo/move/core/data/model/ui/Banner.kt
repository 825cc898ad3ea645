/*
 * Holds a banner's title, subtitle, link, image link and integer background colour, all of them
 * required in JSON.
 */
package nu.veldezo.move.core.data.model.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    val title: String,
    val subtitle: String,
    val url: String,
    val imageUrl: String,
    val backgroundColor: Int
)
