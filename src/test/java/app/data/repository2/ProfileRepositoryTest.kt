/*
 * Drives the profile repository and the profile use cases against a stub whose seed can differ per
 * test. Each test must call start() first, which builds the graph and sets the application and
 * default-preferences globals that the use cases read. The lazy repository then binds to that
 * graph on first use. Results are checked both as returned and as read back from the profile DAO.
 */
package app.data.repository2

import android.content.Context
import android.net.Uri
import app.data.TestGraph
import app.data.data
import app.data.errorCode
import app.data.now
import app.global.AppPrefs
import app.push.PushTokenUpdater
import app.push.RetrieveProfileOnError
import app.push.RetrieveProfileOnSuccess
import app.push.RetrieveProfileUseCase
import app.push.UpdateAvatarUseCase
import app.util.AndroidUtils
import cache.ResourceCache
import com.squareup.moshi.Moshi
import holder.ApplicationHolder
import java.io.File
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.moveapi.MoveApiStub

/** The Move profile: created on first sign-in (403), read, changed and forgotten on logout, each result stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRepositoryTest {

    /**
     * lateinit because the seed is chosen inside each test. tearDown throws if a test never called
     * start().
     */
    private lateinit var graph: TestGraph
    /**
     * lazy, so the repository is created on first use, after start() has assigned graph. Touching
     * it earlier throws.
     */
    private val repository by lazy { ProfileRepositoryImpl(graph.api(), graph.database.profileDao()) }

    private fun start(seed: String = MoveApiStub.defaultSeed()) {
        graph = TestGraph(seed)
        ApplicationHolder.application = graph.context
        // packageName plus "_preferences" is the name Android uses for the default shared
        // preferences, so code reading the defaults reads this same file.
        AndroidUtils.defaultPreferences = graph.context.getSharedPreferences("${graph.context.packageName}_preferences", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun withoutAProfileTheFirstReadCreatesOneWithTheChosenNewsletter() {
        // This seed has no profile, so the profile read below goes through the error path instead
        // of the success path.
        start(seedWithoutProfile())
        // The newsletter choice is set to true beforehand. After creation the profile carries it
        // and the preference reads false, as the last assertions check.
        AndroidUtils.defaultPreferences.edit().putBoolean("newsletter", true).commit()
        val useCase = RetrieveProfileUseCase(repository, PushTokenUpdater(PushTokenRepository(graph.api(), ResourceCache()), AppPrefs(graph.context)))
        var result: Pair<ProfileDTO, Boolean>? = null
        // Records the profile and the created flag from whichever handler ends the read, so the
        // assertions can tell creation apart from a plain read.
        val callback = { profile: ProfileDTO, created: Boolean -> result = profile to created }

        runBlocking {
            // Each emitted resource goes to the success handler or the error handler. With no
            // stored profile the error handler leads to creation, so result.second ends up true.
            repository.getProfileSettings().collect { resource ->
                resource?.onSuccess { RetrieveProfileOnSuccess(false, useCase, callback)(it) }
                    ?.onError { RetrieveProfileOnError(useCase, {}, callback)(it) }
            }
        }

        assertEquals(true, result?.second)
        assertTrue(result!!.first.newsletter)
        assertEquals("Sanne", repository.observeProfile().now()?.firstName)
        assertTrue(repository.observeProfile().now()!!.newsletter)
        assertFalse(AndroidUtils.defaultPreferences.getBoolean("newsletter", true))
    }

    @Test
    fun readAndChangesAreStoredAndLogoutForgetsThem() {
        start()
        // The postal code comes from the default seed, which shows the profile was read, not
        // created.
        assertEquals("3511 AB", repository.getProfileSettings().data().postalCode)

        // updateName writes back to the DAO, so the observed profile then shows both new names.
        repository.updateName("Anna", "Jansen").data()
        assertEquals("Anna Jansen", repository.observeProfile().now()!!.let { "${it.firstName} ${it.lastName}" })

        // After uploadProfile the stored profile is gone, as the null read shows.
        runBlocking { repository.uploadProfile() }
        assertNull(repository.observeProfile().now())
    }

    @Test
    fun avatarFromAUriIsUploadedAndRemoved() {
        start()
        repository.getProfileSettings().data()
        // A three-byte file in the cache dir gives the use case a real file: URI to read.
        val image = File(graph.context.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        UpdateAvatarUseCase(repository).updateAvatar(Uri.fromFile(image)).data()
        assertNotNull(repository.observeProfile().now()!!.avatarUrl)

        repository.deleteAvatar().data()
        assertNull(repository.observeProfile().now()!!.avatarUrl)
    }

    @Test
    fun deletingTheAccountDeletesTheProfileOnTheServer() {
        start()
        repository.getProfileSettings().data()

        // After resetProfile a fresh read fails with 403, the same status that a seed without a
        // profile gives.
        repository.resetProfile().data()

        assertEquals(403, repository.getProfileSettings().errorCode())
    }

    private fun seedWithoutProfile(): String {
        // serializeNulls keeps the profile key with a null value in the written JSON instead of
        // dropping it.
        val adapter = Moshi.Builder().build().adapter(Map::class.java).serializeNulls()
        // Parses the default seed as a map, replaces only the profile entry and writes the map
        // back, leaving every other seeded entry as it was.
        return adapter.toJson(adapter.fromJson(MoveApiStub.defaultSeed())!!.toMutableMap().apply { put("profile", null) })
    }
}
