/*
 * Drives the onboarding view models directly on a TestGraph, with no screens. Each test puts
 * answers into a view model's SavedStateHandle under the keys the steps use and calls the step's
 * action. It then reads the outcome from the ProfileRepositoryImpl, from the view model's
 * observable values through await, or from the event names a recording AnalyticsSink collected.
 * JUnit makes a new instance per test, so each test gets a fresh graph, which tearDown closes.
 * Where a view model needs an existing profile to start from, getProfileSettings().data() loads it
 * before the view model is built.
 */
package nu.veldezo.move.core.feature.onboarding

import analytics.events.AnalyticsSink
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.data.TestGraph
import app.data.data
import app.data.now
import app.data.repository2.ProfileRepositoryImpl
import app.data.repository2.SportRepositoryImpl
import app.push.UpdateAvatarUseCase
import cache.ResourceCache
import app.data.repository.ProfileRepositoryHolder
import holder.ApplicationHolder
import java.io.File
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.move.core.feature.general.await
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
import preferences.Preferences
import tracking.TrackableEvent

/**
 * The onboarding's view models as its steps drive them: the answers kept in the graph's saved state
 * are sent to the Move API in one go (with the postal code) and tracked, the postal code is checked
 * against the Dutch format, the sports step lists and searches the sports, the avatar step uploads
 * and removes the picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingViewModelTest {

    private val graph = TestGraph()
    private val profiles = ProfileRepositoryImpl(graph.api(), graph.database.profileDao())
    /**
     * Names of tracked events in the order they arrive, so a test can check which events fire and
     * in what sequence; screen views are not recorded.
     */
    private val tracked = mutableListOf<String>()
    private val analytics = object : AnalyticsSink {
        override fun track(event: TrackableEvent) {
            tracked += event.name
        }

        override fun trackScreen(screenName: String) {}
    }

    @After
    fun tearDown() = graph.close()

    /**
     * A view model flagged as a new profile through the "newProfile" key, with an initialized
     * ResourceCache and the recording analytics sink.
     */
    private fun onboarding() = OnboardingViewModel(SavedStateHandle(mapOf("newProfile" to true)), profiles,
        ResourceCache().apply { initialize() }, analytics)

    @Test
    fun theAnswersAreSentTogetherAndTracked() {
        val viewModel = onboarding()
        viewModel.savedStateHandle["location"] = TrainingLocation.INSIDE
        viewModel.savedStateHandle["training_type"] = TrainingType.STRENGTH
        viewModel.savedStateHandle["group_size"] = TrainingGroupSize.INDIVIDUAL
        viewModel.savedStateHandle["personality"] = SportPersonality.COMPETITIVE
        // Two sports, ids 1 and 3: each one yields its own profile_updated_preferred_sport event,
        // which is why that name appears twice in the expected list.
        viewModel.savedStateHandle["sports"] = listOf(1, 3)
        viewModel.savedStateHandle["postal_code"] = "1234AB"

        viewModel.sendPreferences()

        // completionEvent turning true marks the end of the send, so the profile is read only
        // after it.
        assertTrue(viewModel.completionEvent.await { it == true })
        val profile = profiles.observeProfile().now()!!
        assertEquals("1234AB", profile.postalCode)
        assertEquals(listOf(1, 3), profile.preferences!!.sports.map { it.id })
        assertEquals(TrainingLocation.INSIDE, profile.preferences!!.location)
        assertEquals(TrainingType.STRENGTH, profile.preferences!!.trainingType)
        // This order (group size, location, type, personality, then the sports) is the view
        // model's own, not the order in which the answers were set above.
        assertEquals(
            listOf("profile_updated_training_groupsize", "profile_updated_sport_location", "profile_updated_training_type",
                "profile_updated_personality", "profile_updated_preferred_sport", "profile_updated_preferred_sport"),
            tracked,
        )
    }

    @Test
    fun nothingIsSentUntilEveryQuestionIsAnswered() {
        val viewModel = onboarding()
        viewModel.savedStateHandle["location"] = TrainingLocation.INSIDE

        viewModel.sendPreferences()
        // The condition never holds, so this only lets pending work run up to the 1_000 limit,
        // which gives any send the chance to happen before the negative asserts.
        start.AppStart.runUntil(1_000) { false }

        assertNull(viewModel.completionEvent.value)
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun answersKeptInTheSavedStateOutliveTheProcessInsteadOfTheProfilesValues() {
        // Loads the profile first, so the view model has a postal code to prefill; the wait below
        // sees it arrive in the saved state.
        profiles.getProfileSettings().data()
        val first = onboarding()
        assertTrue(start.AppStart.runUntil { first.savedStateHandle.get<String>("postal_code") == "3511 AB" })
        first.savedStateHandle["postal_code"] = "9999ZZ"

        // Copies every saved key into a fresh SavedStateHandle, as after process death; the user's
        // edit must win over the profile value that would be prefilled again.
        val restored = OnboardingViewModel(SavedStateHandle(first.savedStateHandle.keys().associateWith { first.savedStateHandle.get<Any>(it) }),
            profiles, ResourceCache().apply { initialize() }, analytics)
        start.AppStart.runUntil(1_000) { false }

        assertEquals("9999ZZ", restored.savedStateHandle.get<String>("postal_code"))
    }

    @Test
    fun thePostalCodeIsOptionalButMustBeDutch() {
        val viewModel = onboarding()

        // An empty code passes because the field is optional; 35AB fails because it has only two
        // digits.
        assertTrue(viewModel.isPostalCodeValid(""))
        assertTrue(viewModel.isPostalCodeValid("3511AB"))
        assertFalse(viewModel.isPostalCodeValid("35AB"))
        // The value is set in the saved state rather than passed to isPostalCodeValid, which shows
        // that postalCodeError follows the stored value.
        viewModel.savedStateHandle["postal_code"] = "ABCDEF"
        assertEquals(R.string.settings_edit_profile_postal_code_invalid, viewModel.postalCodeError.await { it != null })
    }

    @Test
    fun theSportsStepListsTheSportsAndSearchesByTheirStart() {
        // Sport 2 is preselected in the saved state; searching must leave that selection as it is.
        val viewModel = OnboardingStepSportsViewModel(SavedStateHandle(mapOf("sports" to listOf(2))),
            SportRepositoryImpl(graph.api(), graph.database.sportDao()))

        assertEquals(8, viewModel.sportsWithSelection.await { it.first.size == 8 }.first.size)
        // With the query "s", only the two sports whose names start with S remain.
        viewModel.searchQuery.value = "s"
        val (sports, selection) = viewModel.sportsWithSelection.await { it.first.size < 8 }
        assertEquals(listOf("Swimming", "Soccer"), sports.map { it.name })
        assertEquals(listOf(2), selection)
    }

    @Test
    fun theAvatarStepUploadsAndRemovesThePicture() {
        ApplicationHolder.application = graph.context
        // The profile is loaded before the view model, so the first view state has one behind it
        // and shows the unfilled title.
        profiles.getProfileSettings().data()
        val viewModel = OnboardingStepAvatarViewModel(ProfileRepositoryHolder(profiles), UpdateAvatarUseCase(profiles), Preferences(profiles))
        assertEquals(R.string.onboarding_step_avatar_title, viewModel.viewState.await { true }.titleRes)

        // A three-byte file in the cache directory, handed to the step as a file Uri.
        val image = File(graph.context.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.updateAvatar(Uri.fromFile(image))
        // Waits until the upload has ended, with text set and loading over; then the title is the
        // filled variant and the profile has an avatarUrl.
        val filled = viewModel.viewState.await { it.text != null && !it.isLoading }
        assertEquals(R.string.onboarding_step_avatar_title_filled, filled.titleRes)
        assertNotNull(profiles.observeProfile().now()!!.avatarUrl)

        viewModel.deleteAvatar()
        // Text back to null with loading over marks the deletion as done before the profile is
        // checked.
        viewModel.viewState.await { it.text == null && !it.isLoading }
        assertNull(profiles.observeProfile().now()!!.avatarUrl)
    }
}
