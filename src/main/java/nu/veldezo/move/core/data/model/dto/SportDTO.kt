/*
 * A sport's id, name and Icon, converted to and from JSON.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportDTO(
    val id: Int,
    val name: String,
    val icon: Icon,
)
