/*
 * Receives Firebase Cloud Messaging callbacks: it turns a message's notification payload into a
 * local notification that opens the main navigation graph, and it stores each new push token,
 * uploading it once authentication reports ready. ServiceLifecycleDispatcher gives the service a
 * Lifecycle so onNewToken can launch coroutines in lifecycleScope, which only works if the
 * dispatcher is told about create and destroy before the superclass runs.
 */
package nu.veldezo.move.core.feature.push

import android.annotation.SuppressLint
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkBuilder
import app.auth.MapHost
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import app.global.AppPrefs
import app.push.PushTokenUpdater

@AndroidEntryPoint
class PushMessageService : Hilt_PushMessageService(), LifecycleOwner {

    @Inject
    lateinit var prefs: AppPrefs

    @Inject
    lateinit var authentication: MapHost

    @Inject
    lateinit var updatePushTokenUseCase: PushTokenUpdater

    // Gives the service a lifecycle, so coroutines can be started in its lifecycleScope
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.lifecycle

    override fun onCreate() {
        // Must run before super.onCreate so the lifecycle reaches CREATED and lifecycleScope can
        // launch work.
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        // Moves the lifecycle to DESTROYED before super.onDestroy, which cancels any onNewToken
        // coroutine still running.
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onMessageReceived(message: RemoteMessage) {
        // A notification is shown only for messages whose notification payload has both a title
        // and a body; data-only messages or a missing field end the method.
        val notification = message.notification?.let {
            val title = it.title ?: return@let null
            val body = it.body ?: return@let null

            val intent = NavDeepLinkBuilder(this)
                .setGraph(R.xml.main_nav_graph)
                .setDestination(R.id.main_nav_graph)
                .setArguments(null)
                .createPendingIntent()

            NotificationCompat.Builder(this, "CHANNEL_GENERAL").apply {
                setSmallIcon(R.drawable.ic_notification)
                setColor(ContextCompat.getColor(this@PushMessageService, R.color.notification_color))

                setStyle(NotificationCompat.BigTextStyle())

                setContentTitle(title)
                setContentText(body)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(intent)
                setAutoCancel(true)
            }.build()
        } ?: return

        // The null tag and fixed id 0 mean each new message replaces the previous notification
        // instead of stacking.
        NotificationManagerCompat.from(this).notify(null, 0, notification)
    }

    override fun onNewToken(token: String) {
        // The token is saved before the readiness check, so it is kept even when no upload
        // happens.
        lifecycleScope.launch {
            prefs.setPushToken(token)

            if (authentication.isReady()) {
                updatePushTokenUseCase.updatePushToken()
            }
        }
    }
}
