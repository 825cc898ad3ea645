/*
 * Holds one filterable item read from JSON, plus a mutable selected flag.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterableItemDTO(
  val id: Int,
  val name: String,
  val icon: Icon?,
) {
  /**
   * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
   */
  var selected: Boolean = false
}
