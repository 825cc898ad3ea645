/*
 * Checks collectResult, the flow extension that turns a stream of MoveResource values into
 * loading, success and error callbacks. Loading is reported true around the call and false once a
 * result arrives. An error goes to onError when one is given, otherwise to the ErrorEvents
 * network-error hub.
 */
package app.listeners2

import errors.ErrorEvents
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.data.model.NetworkError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.MoveResource
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceCollectorTest {

    @Test
    fun loadingIsReportedAroundTheCallAndSuccessGetsTheData() = runBlocking {
        val calls = mutableListOf<Any>()
        flowOf(MoveResource.Loading(), MoveResource.Success("page"))
            .collectResult({ calls += "loading $it" }, { calls += it }, { calls += it })
        assertEquals(listOf("loading true", "loading false", "page"), calls)
    }

    @Test
    fun anErrorEndsTheLoadingAndIsShownUnlessTheCallerHandlesIt() = runBlocking {
        val error = NetworkError(null, null, null, 500)
        val loading = mutableListOf<Boolean>()
        val handled = mutableListOf<NetworkError>()
        flowOf(MoveResource.Loading<String>(), MoveResource.Error(error))
            .collectResult(onLoading = { loading += it }, onSuccess = { throw AssertionError() }, onError = { handled += it })
        assertEquals(listOf(true, false), loading)
        assertEquals(listOf(error), handled)

        // without an onError the error goes to the app's network-error hub, which shows it
        flowOf<MoveResource<String>>(MoveResource.Error(error)).collectResult()
        // Runs the work queued on the main looper before the hub is read. The hub must then hold
        // this same error instance.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(error, ErrorEvents.networkError.value)
    }
}
