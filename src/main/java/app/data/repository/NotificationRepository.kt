package app.data.repository

import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.e_2
import nu.veldezo.move.core.data.model.dto.NotificationDTO

interface NotificationRepository {

    fun observeNotifications(): e_2<List<NotificationDTO>?>

    /**
     * Notification ids are strings here, unlike the Int ids used elsewhere.
     */
    fun markNotificationRead(notificationId: String): c0_2
    fun clearNotifications(): c0_2
}
