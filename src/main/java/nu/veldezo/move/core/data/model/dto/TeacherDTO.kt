package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * All fields are required. memberSince needs a LocalDate adapter on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class TeacherDTO(
    val avatarUrl: String,
    val memberSince: LocalDate,
    val name: String
)
