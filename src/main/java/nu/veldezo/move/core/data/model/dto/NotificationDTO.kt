package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

/**
 * Every field is required. Moshi has no built-in ZonedDateTime adapter, so the Moshi instance must
 * have one registered for sentAt.
 */
@JsonClass(generateAdapter = true)
data class NotificationDTO(
    val id: Int,
    val title: String,
    val message: String,
    val sentAt: ZonedDateTime
)
