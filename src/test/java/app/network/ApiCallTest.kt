/*
 * Runs apiCall and the converters from TestNetwork against a local HTTP server that answers every
 * request with one fixed status and body. Each test starts a server, builds an api interface on
 * its URL, makes one call and stops the server in a finally block. Successes are checked for
 * unwrapped data and paging links. Failures are checked for the NetworkError each status or body
 * maps to, and for unwrapResource passing the error on to ErrorEvents.
 */
package app.network

import android.os.Looper
import api.NotificationsApi
import api.VersionApi
import app.network.TestNetwork.url
import errors.ErrorEvents
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quanebex.apiCall
import quanebex.unwrapResource

/** quanebex.apiCall over the app's Retrofit: results, envelopes, pages and the error mapping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiCallTest {

    @Before
    fun setUp() {
        // Set before each test so that error bodies, such as the 422 one below, are parsed with
        // TestNetwork's adapters.
        NetworkErrors.moshi = TestNetwork.moshi
    }

    /**
     * Returns the Resource of one VersionApi.get call against a server fixed to the given status
     * and body. The finally block stops the server even though the try returns.
     */
    private fun versionCall(status: Int, body: String): Resource<*> {
        val server = TestNetwork.answering(status, body)
        try {
            val api = TestNetwork.retrofit(server.url).create(VersionApi::class.java)
            return runBlocking { apiCall { api.get() } }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun envelopedAnswerIsUnwrapped() {
        // The value is wrapped in a data object, and the call must yield the inner versioning
        // info, not the wrapper.
        val resource = versionCall(200, """{"data":{"android_version":"1.4.0"}}""")

        assertEquals(Status.SUCCESS, resource.status)
        assertEquals("1.4.0", (resource.data as nu.veldezo.move.core.data.model.dto.VersioningInfoDTO).androidVersion)
    }

    @Test
    fun pagedAnswerBecomesPagedCollection() {
        // The pagination meta carries the next link, and the items sit under notifications.
        val server = TestNetwork.answering(
            200,
            """{"meta":{"pagination":{"total":3,"pages":2,"next":"notifications?page=2"}},"notifications":[""" +
                """{"id":1,"title":"Hi","message":"Welcome","sent_at":"2024-05-01T10:00:00+02:00"}]}""",
        )
        try {
            val api = TestNetwork.retrofit(server.url).create(NotificationsApi::class.java)
            // Called without apiCall: the converter alone turns this body into a paged collection.
            val page = runBlocking { api.getNotifications(15) }

            assertEquals(listOf("Hi"), page.items.map { it.title })
            // nextPage() gives the link exactly as the server sent it, relative path and all.
            assertEquals("notifications?page=2", page.nextPage())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun httpErrorsMapToTheirMessages() {
        // Empty bodies: with nothing to parse, each status maps to a fixed message resource and
        // keeps its code.
        val unauthorized = versionCall(401, "")
        val busy = versionCall(503, "")
        val notFound = versionCall(404, "")

        assertEquals(Status.ERROR, unauthorized.status)
        assertEquals(NetworkError(null, R.string.network_error_unauthorized, null, 401), unauthorized.error)
        assertEquals(NetworkError(null, R.string.network_error_server_busy, null, 503), busy.error)
        assertEquals(NetworkError(null, R.string.network_error_not_found, null, 404), notFound.error)
    }

    @Test
    fun serverErrorBodyIsKeptWithItsStatus() {
        val resource = versionCall(422, """{"error_title":"Invalid version","errors":{"version":["required"]}}""")

        // With a parseable body, the title and the per-field errors are kept and no message
        // resource is set.
        assertEquals(NetworkError("Invalid version", null, mapOf("version" to listOf("required")), 422), resource.error)
    }

    @Test
    fun unknownHostIsNoConnection() {
        // The .invalid top-level domain never resolves, so the call fails before connecting and
        // maps to the no-connection message with code 0.
        val api = TestNetwork.retrofit("http://move-api.invalid/").create(VersionApi::class.java)

        val resource = runBlocking { apiCall { api.get() } }

        assertEquals(NetworkError(null, R.string.network_error_no_connection, null, 0), resource.error)
    }

    @Test
    fun unwrappedErrorIsShownOnTheErrorHub() {
        val shown = mutableListOf<NetworkError>()
        // observeForever needs no lifecycle owner and records every value the hub emits during
        // this test.
        ErrorEvents.networkError.observeForever { shown += it }
        val resource = versionCall(503, "")

        // An error resource unwraps to null. Idling the main looper then lets the error that was
        // handed to the hub reach the observer.
        assertNull(unwrapResource(resource))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(resource.error), shown)
    }
}
