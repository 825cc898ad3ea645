/*
 * Holds a sent notification: its id, title, message text and the zoned time it was sent. Equality
 * and hashCode use all four values.
 */
package app.activity.model

import java.time.ZonedDateTime

class Notification2(
    val id: Int,
    val title: String,
    val message: String,
    val sentAt: ZonedDateTime
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notification2) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (message != other.message) return false
        // ZonedDateTime equality also compares the zone, so the same instant given in two zones
        // counts as different.
        if (sentAt != other.sentAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + sentAt.hashCode()
        return result
    }

   override fun toString(): String {
        // The text reads Notification, not Notification2.
        return "Notification(id=$id, title=$title, message=$message, sentAt=$sentAt)"
    }


}
