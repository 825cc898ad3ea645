/*
 * Holds one category read from JSON; image and order may be null or absent.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDTO(
  val id: Int,
  val title: String,
  val image: String?,
  val order: Int?,
)
