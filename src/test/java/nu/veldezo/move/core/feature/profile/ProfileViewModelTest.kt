/*
 * Builds ProfileViewModel on a TestGraph seeded from JSON, runs the retrieveProfile handler on it
 * under runBlocking, and reads the outcome from refreshEvent (true means onboarding) and from the
 * profile value. Each test passes its own seed, made by editing the default one through seedWith.
 * viewModel() must be called first, because it is what creates the graph that tearDown closes.
 */
package nu.veldezo.move.core.feature.profile

import android.content.Context
import app.data.TestGraph
import app.data.data
import app.data.repository2.ProfileRepositoryImpl
import app.global.AppPrefs
import app.data.repository2.PushTokenRepository
import app.push.PushTokenUpdater
import app.push.RetrieveProfileUseCase
import app.util.AndroidUtils
import cache.ResourceCache
import holder.ApplicationHolder
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.core.feature.general.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.handlers.retrieveProfile
import stubs.moveapi.MoveApiStub

/**
 * The Profile tab's view model as ProfileFragment drives it: the profile is fetched once signed in;
 * a new account gets its Move profile created (403) and is sent to onboarding, so is a profile
 * whose training preferences are incomplete, while a complete one stays on the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {

    /**
     * Set only by viewModel(), so a test that never calls it leaves tearDown with an uninitialized
     * property.
     */
    private lateinit var graph: TestGraph

    private fun viewModel(seed: String = MoveApiStub.defaultSeed()): ProfileViewModel {
        graph = TestGraph(seed)
        ApplicationHolder.application = graph.context
        // Points AndroidUtils at the file Android uses for default preferences, named after the
        // package with _preferences appended.
        AndroidUtils.defaultPreferences = graph.context.getSharedPreferences("${graph.context.packageName}_preferences", Context.MODE_PRIVATE)
        val repository = ProfileRepositoryImpl(graph.api(), graph.database.profileDao())
        // RetrieveProfileUseCase takes a push token updater as a dependency; the repository
        // instance is the same one the view model gets.
        val useCase = RetrieveProfileUseCase(repository, PushTokenUpdater(PushTokenRepository(graph.api(), ResourceCache()), AppPrefs(graph.context)))
        return ProfileViewModel(repository, useCase)
    }

    @After
    fun tearDown() = graph.close()

    @Test
    fun aCompleteProfileIsShownAndNotSentToOnboarding() {
        val viewModel = viewModel()

        // With onlineOnly false, cached data may be used; the complete seed must leave
        // refreshEvent false.
        runBlocking { retrieveProfile(viewModel, ignoreCache = false, onlineOnly = false) }

        assertFalse(viewModel.refreshEvent.value!!)
        val profile = viewModel.profile.await { it != null }!!
        assertEquals("Sanne de Vries", profile.fullName)
        assertEquals(listOf("Running"), profile.preferences!!.sports.map { it.name })
    }

    @Test
    fun aNewAccountGetsAProfileAndGoesToOnboarding() {
        val viewModel = viewModel(seedWith { it.put("profile", JSONObject.NULL) })

        // A null profile in the seed is the new-account case; afterwards the repository holds a
        // profile with a first name, and refreshEvent asks for onboarding.
        runBlocking { retrieveProfile(viewModel, ignoreCache = false, onlineOnly = true) }

        assertTrue(viewModel.refreshEvent.value!!)
        assertEquals("Sanne", viewModel.settings.profileRepository.getProfileSettings().data().firstName)
    }

    @Test
    fun incompletePreferencesGoToOnboarding() {
        // Removing only location from the stored preferences is enough for them to count as
        // incomplete.
        val viewModel = viewModel(seedWith { it.getJSONObject("profile").getJSONObject("preferences").remove("location") })

        runBlocking { retrieveProfile(viewModel, ignoreCache = false, onlineOnly = false) }

        assertTrue(viewModel.refreshEvent.value!!)
    }

    /**
     * Parses the default seed, lets the test change it in place, and returns it as the string
     * TestGraph takes.
     */
    private fun seedWith(change: (JSONObject) -> Unit) = JSONObject(MoveApiStub.defaultSeed()).also(change).toString()
}
