package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * All fields are required. member_since needs a LocalDate adapter on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class TeacherDTO(
    val avatar_url: String,
    val member_since: LocalDate,
    val name: String
)
