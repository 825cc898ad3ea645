/*
 * Keeps notifications in the local DAO in step with the API. Readers observe the DAO, while both
 * fetch methods write what they download into it and then pass the page on.
 */
package app.data.repository2

import api.NotificationsApi
import app.util.AndroidUtils

class NotificationRepositoryImpl(
    private val dao: app.dao.NotificationRepository,
    private val api: NotificationsApi,
) : app.data.repository.NotificationRepository {
    override fun observeNotifications() = dao.observeNotifications()

    /**
     * Saves without clearing first, so items from earlier pages stay stored.
     */
    override fun retrievePage(url: String) = AndroidUtils.suspendFlow {
        api.getNotificationsPage(url).also { page ->
            dao.saveNotifications(page.items)
        }
    }

    override fun refreshNotifications() = AndroidUtils.suspendFlow {
        api.getNotifications(15).also { page ->
            dao.clearNotifications()
            dao.saveNotifications(page.items)
        }
    }
}
