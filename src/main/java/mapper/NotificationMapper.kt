/*
 * Copies a notification's id, title, message and send time, in that order.
 */
package mapper

import app.activity.model.Notification2
import nu.veldezo.move.core.data.model.dto.NotificationDTO

fun NotificationDTO.toNotification() = Notification2(id, title, message, sentAt)
