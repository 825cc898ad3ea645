/*
 * Covers registering and removing the device push token at the stub API, and the version check
 * that gates a forced update. The token test inspects what the stub recorded, keyed by token. The
 * version test changes the Android version the stub requires between calls and takes the first
 * value each check emits.
 */
package app.data.repository2

import app.data.TestGraph
import app.global.AppPrefs
import app.push.CheckVersionApiCall
import app.push.CheckVersionUseCase
import app.push.DeletePushTokenUseCase
import app.push.PushTokenUpdater
import cache.ResourceCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push token kept at the Move API, and the force-update gate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushTokenAndVersionTest {

    private val graph = TestGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun storedPushTokenIsRegisteredAndRemovedOnLogout() = runBlocking {
        val prefs = AppPrefs(graph.context)
        val repository = PushTokenRepository(graph.api(), ResourceCache())
        prefs.setPushToken("device-token-1")

        // updatePushToken sends the token held in prefs, here the one set just above.
        PushTokenUpdater(repository, prefs).updatePushToken()
        // The stub keeps the sent fields per token. The device and app values come from the
        // client, not from the test.
        assertEquals(mapOf("token" to "device-token-1", "device" to "android", "app" to "bv-sport"), graph.stub.pushTokens()["device-token-1"])

        DeletePushTokenUseCase(repository, prefs)()
        // After the delete use case runs, the stub holds no tokens at all.
        assertTrue(graph.stub.pushTokens().isEmpty())
    }

    @Test
    fun versionIsAllowedUnlessTheApiAsksForANewerOne() = runBlocking {
        val useCase = CheckVersionUseCase(graph.api(), ResourceCache())
        // flow(...::collect) makes a Flow that runs the api call object with the flow's collector.
        // first() takes the first Boolean emitted and cancels the rest.
        assertTrue(flow(CheckVersionApiCall(useCase)::collect).first())

        // Requiring 1.4.0 flips the result to false and 1.3.0 flips it back, so each check reads
        // the stub's current value instead of reusing an earlier answer.
        graph.stub.setAndroidVersion("1.4.0")
        assertFalse(flow(CheckVersionApiCall(useCase)::collect).first())

        graph.stub.setAndroidVersion("1.3.0")
        assertTrue(flow(CheckVersionApiCall(useCase)::collect).first())
    }
}
