package nu.veldezo.move.core.feature.push

import androidx.fragment.app.FragmentActivity
import app.auth.MapHost
import app.data.TestGraph
import app.data.repository2.PushTokenRepository
import app.global.AppPrefs
import app.push.PushTokenUpdater
import cache.ResourceCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart

/** Push messages: a new token is kept and, when someone is signed in, registered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushMessageServiceTest {

    private val graph = TestGraph()

    // The members Hilt injects into the service.
    private val service = Robolectric.buildService(PushMessageService::class.java).get().apply {
        prefs = AppPrefs(graph.context)
        authentication = SignedIn
        updatePushTokenUseCase = PushTokenUpdater(PushTokenRepository(graph.api(), ResourceCache()), prefs)
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun newTokenIsKeptAndRegistered() {
        service.onNewToken("device-token-2")

        assertTrue(AppStart.runUntil { graph.stub.pushTokens().containsKey("device-token-2") })
        assertEquals("device-token-2", runBlocking { service.prefs.pushTokenFlow.first() })
    }

    private object SignedIn : MapHost {
        override fun attach(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
        override fun detach() = Unit
        override fun isReady() = true
        override suspend fun await() = Unit
        override fun show(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit) = Unit
    }
}
