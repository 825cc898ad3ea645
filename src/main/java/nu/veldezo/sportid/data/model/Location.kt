package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

/** A sport location as the SportID server answers an image upload for it. */
@JsonClass(generateAdapter = true)
data class Location(
    val id: Long,
)
