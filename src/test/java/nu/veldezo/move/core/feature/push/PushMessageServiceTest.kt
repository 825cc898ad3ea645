/*
 * Calls PushMessageService's callbacks directly on a service that Robolectric builds but does not
 * create, with its injected fields set by hand. The effects are checked on the API stub, on
 * AppPrefs and on the NotificationManager's shadow. The test graph's API backs the token
 * registration, and tearDown closes that graph after each test.
 */
package nu.veldezo.move.core.feature.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.auth.MapHost
import app.data.TestGraph
import app.data.repository2.PushTokenRepository
import app.global.AppPrefs
import app.push.PushTokenUpdater
import cache.ResourceCache
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppStart

/** Push messages: a new token is kept and, when someone is signed in, registered; a message becomes a notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushMessageServiceTest {

    private val graph = TestGraph()

    // The members Hilt injects into the service.
    private val service = Robolectric.buildService(PushMessageService::class.java).get().apply {
        // prefs must be set before updatePushTokenUseCase, because that line passes the service's
        // prefs into the PushTokenUpdater; it must be the same AppPrefs the token test reads back.
        prefs = AppPrefs(graph.context)
        authentication = SignedIn
        updatePushTokenUseCase = PushTokenUpdater(PushTokenRepository(graph.api(), ResourceCache()), prefs)
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun newTokenIsKeptAndRegistered() {
        service.onNewToken("device-token-2")

        // Registration does not finish within the call, so the stub is polled until it holds the
        // token; the prefs flow must then emit that same token.
        assertTrue(AppStart.runUntil { graph.stub.pushTokens().containsKey("device-token-2") })
        assertEquals("device-token-2", runBlocking { service.prefs.pushTokenFlow.first() })
    }

    @Test
    fun messageBecomesANotificationThatOpensTheApp() {
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.notification.title" to "New session", "gcm.notification.body" to "Yoga tomorrow")))
        // A title without a body; single() below leaves exactly one notification, the first
        // message's, so this message shows none.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.notification.title" to "No body")))

        val manager = graph.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New session", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Yoga tomorrow", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("CHANNEL_GENERAL", notification.channelId)
        // The notification's PendingIntent is unwrapped through its shadow to the Intent it would
        // start.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
    }

    /**
     * A MapHost that reports ready and does nothing in its other four members, so the service sees
     * someone signed in.
     */
    private object SignedIn : MapHost {
        override fun attach(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
        override fun detach() = Unit
        override fun isReady() = true
        override suspend fun await() = Unit
        override fun show(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
    }
}
