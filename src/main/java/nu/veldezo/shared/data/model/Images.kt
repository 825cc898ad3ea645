package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** The addresses of one uploaded picture (a SportID avatar): the full image and its small version. */
@JsonClass(generateAdapter = true)
data class Images(
    val original: String?,
    val thumbnail: String?,
)
