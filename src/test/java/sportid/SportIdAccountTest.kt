/*
 * Tests SportIdRepository against SportIdAuthStub inside a Robolectric application. Each test
 * builds the app's Koin graph through startApp, then takes the repository from GlobalContext.
 * signIn stores the login token in default preferences, where later sportIdApiCall invocations
 * read it. The tests cover the user row kept after login, the 401, refresh and retry sequence,
 * logout when the refresh is refused, multipart uploads, and how HTTP codes and
 * UnknownHostException map to error codes and string resources. tearDown closes the database and
 * stops Koin so that the next test's startApp can build a fresh graph.
 */
package sportid

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthEntryPoint
import app.country.CountryData
import cache.ResourceCache
import app.session.StoreAuthTokenEditor
import app.util.AndroidUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quanebex.editPreferences
import sportid.auth.sportIdApiCall
import sportid.repository.SportIdRepository
import stubs.sportidauth.SportIdAuthStub
import java.io.File
import java.net.UnknownHostException

/** Signing in to SportID through the repository, the stored token's refresh on 401, and the error mapping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportIdAccountTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test method, so every test gets its own started
     * server, which tearDown shuts down.
     */
    private val stub = SportIdAuthStub().start()

    /**
     * The default points at this class's stub. failuresMapToTheirMessages passes a MockWebServer
     * URL instead.
     */
    private fun startApp(url: String = stub.url): SportIdRepository {
        // This is set before the provider runs, so the graph built during startup reads this
        // address.
        System.setProperty("sportid.api.url", url)
        // what Android does at start for the manifest's provider: androidx.startup runs WorldInitializer
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AuthEntryPoint(context, ResourceCache()).detach()
        // Koin resolves SportIdRepository from the function's return type.
        return GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // The database is fetched and closed before stopKoin, because GlobalContext no longer
        // holds a graph after it.
        GlobalContext.get().get<SportIdDatabase>().close()
        stopKoin()
        stub.shutdown()
    }

    /** The `user` rows as (first_name, country, gender, avatar). */
    private fun users(): List<List<String?>> = runBlocking(Dispatchers.IO) {
        // Each row becomes four nullable strings. generateSequence ends at the first null, which
        // is when the cursor is exhausted, so an empty table gives an empty list.
        GlobalContext.get().get<SportIdDatabase>().query("SELECT first_name, country, gender, avatar FROM user", null).use { c ->
            generateSequence { if (c.moveToNext()) (0..3).map { c.getString(it) } else null }.toList()
        }
    }

    private fun signIn(repository: SportIdRepository): AuthToken {
        val login = runBlocking { repository.login("sanne@example.org", "sportief1") }
        // The error's text is the assertion message, so a failed login shows its cause.
        assertEquals(login.error.toString(), Status.SUCCESS, login.status)
        // If the response carries no data or no token, the double-bang stops the test here.
        val token = login.data!!.apiToken!!
        // kept the way the login screen keeps it (app/sportid/LoginCoroutine)
        AndroidUtils.defaultPreferences.editPreferences(true, StoreAuthTokenEditor(token))
        return token
    }

    @Test
    fun loginKeepsTheUserAndAnExpiredTokenIsRefreshedAndRetried() {
        val repository = startApp()
        val token = signIn(repository)
        // Exactly one user row is expected after login, with the avatar column holding "{}".
        assertEquals(listOf(listOf("Sanne", "NL", "female", "{}")), users())
        assertEquals("Netherlands", CountryData.findCountry("nld").name)

        // The stub now rejects this token, so the first updateUser gets a 401. sportIdApiCall then
        // calls /v1/token/refresh and repeats the request, as the request list below shows.
        stub.expire(token.apiToken)
        val update = runBlocking { sportIdApiCall { repository.authApi.updateUser(mapOf("last_name" to "Jansen")) } }

        assertEquals(Status.SUCCESS, update.status)
        assertEquals("Jansen", update.data!!.lastName)
        // The stored token has been replaced with the refreshed one.
        val refreshed = AndroidUtils.getAuthToken()!!
        assertNotEquals(token.apiToken, refreshed.apiToken)
        // takeRequest returns recorded requests in arrival order, and requestCount takes them all:
        // login, update, refresh, update.
        val requests = List(stub.server.requestCount) { stub.server.takeRequest() }
        assertEquals(listOf("/v1/auth/login", "/v1/user/update", "/v1/token/refresh", "/v1/user/update"), requests.map { it.path })
        // The first update carried the expired token, and the retry carries the refreshed one.
        assertEquals("Bearer ${token.apiToken}", requests[1].getHeader("Authorization"))
        assertEquals("Bearer ${refreshed.apiToken}", requests[3].getHeader("Authorization"))
    }

    @Test
    fun aRefusedRefreshLogsOut() {
        val repository = startApp()
        signIn(repository)
        // Both tokens are overwritten with "stale", so the refresh that follows the 401 is
        // refused.
        AndroidUtils.defaultPreferences.editPreferences(true, StoreAuthTokenEditor(AuthToken("stale", "stale")))

        val update = runBlocking { sportIdApiCall { repository.authApi.updateUser(mapOf("last_name" to "Jansen")) } }

        assertEquals(Status.ERROR, update.status)
        assertEquals(401, update.error!!.code)
        // The refused refresh removes the stored token and, as the next line checks, clears the
        // user table.
        assertNull(AndroidUtils.defaultPreferences.getString("token", null))
        assertEquals(emptyList<List<String?>>(), users())
    }

    @Test
    fun avatarAndLocationImageAreUploadedAsTheirParts() {
        val repository = startApp()
        signIn(repository)
        // This three-byte file is uploaded and then compared byte for byte.
        val picture = File(context.cacheDir, "picture.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val avatar = runBlocking { repository.uploadAvatar(Uri.fromFile(picture)) }.data!!
        val location = runBlocking { repository.uploadLocationImage(7, Uri.fromFile(picture)) }

        val user = avatar.body()!!
        // The avatar URL is reduced to its part after the stub's base URL, resolved again on the
        // stub's server, and fetched with a plain client, so the uploaded bytes must round-trip
        // unchanged.
        assertEquals(listOf<Byte>(1, 2, 3), stub.server.url(user.avatar.original!!.substringAfter(stub.url)).let {
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(it).build()).execute().body!!.bytes().toList()
        })
        // The location upload for id 7 answers with id 7.
        assertEquals(7L, location.data!!.id)
    }

    @Test
    fun failuresMapToTheirMessages() {
        val server = MockWebServer()
        // MockWebServer answers in enqueue order, so the first three calls below get 401, 404 and
        // 503 in turn.
        listOf(401, 404, 503).forEach { server.enqueue(MockResponse().setResponseCode(it)) }
        val repository = startApp(server.url("/").toString())

        // map runs the calls one after another, which keeps them aligned with the queued codes.
        // The fourth call never reaches a server.
        val errors = (listOf<suspend () -> Any>(
            { repository.authApi.updateUser(emptyMap()) },
            { repository.authApi.resendVerificationEmail(emptyMap()) },
            { repository.authApi.loginV1(emptyMap()) },
            { throw UnknownHostException("api.platform.example") },
        )).map { call -> runBlocking { sportIdApiCall { call() } }.error!! }

        // The thrown UnknownHostException maps to code 0 and the no-connection message.
        assertEquals(listOf(401, 404, 503, 0), errors.map { it.code })
        assertEquals(
            listOf(R.string.network_error_unauthorized, R.string.network_error_not_found,
                R.string.network_error_server_busy, R.string.network_error_no_connection),
            errors.map { it.errorCode },
        )
        server.shutdown()
    }
}
