/*
 * Holds a single androidVersion string converted to and from JSON.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersioningInfoDTO(
    val androidVersion: String
)
