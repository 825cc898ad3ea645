/*
 * Drives each edit-profile view model the way its fragment would: set the field's state, call the
 * save function or action, then wait with await. Each test reads back what was stored through
 * observeProfile().now(). All view models share one ProfileRepositoryImpl, whose profile is
 * fetched when the field is created, so every test starts from the same stored profile. Several
 * saves are suspend functions or action objects that take the view model, and runBlocking runs
 * them. Closing the graph after each test drops that state.
 */
package nu.veldezo.move.core.feature.settings.edit_profile

import android.net.Uri
import app.country.CountryData
import app.data.TestGraph
import app.data.data
import app.data.now
import app.data.repository2.ProfileRepositoryImpl
import app.editprofile.email.updateEmail
import app.nationality.UpdateGenderAction
import app.settings.dateofbirth.updateDateOfBirth
import app.push.UpdateAvatarUseCase
import cache.ResourceCache
import app.data.repository.ProfileRepositoryHolder
import editprofile.DeleteAvatarAction
import editprofile.UpdateAvatarAction
import holder.ApplicationHolder
import editprofile.postalcode.updatePostalCode
import android.os.Looper
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.general.await
import nu.veldezo.move.core.feature.settings.SettingsButtonAction
import nu.veldezo.move.core.feature.settings.SettingsItem
import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthViewModel
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailViewModel
import nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderViewModel
import nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameViewModel
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityViewModel
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel
import nu.veldezo.shared.data.model.Gender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.Preferences

/**
 * The edit-profile screens' view models as their fragments drive them, against the Move API
 * stand-in: each saves its field through ProfileRepository and raises the event that closes the
 * screen; the rules that enable Save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditProfileScreensTest {

    private val graph = TestGraph()
    /**
     * The profile is fetched at construction, before any view model exists, so each screen finds a
     * stored profile to edit.
     */
    private val profiles = ProfileRepositoryImpl(graph.api(), graph.database.profileDao())
        .also { it.getProfileSettings().data() }

    @After
    fun tearDown() = graph.close()

    /**
     * Reads the stored profile as it is now. The !! fails the test if none is stored.
     */
    private fun stored() = profiles.observeProfile().now()!!

    @Test
    fun theListShowsTheProfileAndTheAvatarIsChangedAndRemoved() {
        // This is the one test that fills the global application holder, before the list view
        // model and the avatar actions run.
        ApplicationHolder.application = graph.context
        val viewModel = EditProfileViewModel(ProfileRepositoryHolder(profiles), UpdateAvatarUseCase(profiles), Preferences(profiles))
        // Waits for the first non-empty list. Its first row is the avatar image, with no URL since
        // the profile has none yet.
        val rows = viewModel.settingsItems.await { it.isNotEmpty() }
        assertEquals(SettingsItem.Image(null), rows.first())
        // After the image, every row is a value button, in this fixed order.
        assertEquals(
            listOf(SettingsButtonAction.NAME, SettingsButtonAction.DATE_OF_BIRTH, SettingsButtonAction.GENDER,
                SettingsButtonAction.POSTAL_CODE, SettingsButtonAction.NATIONALITY, SettingsButtonAction.EMAIL,
                SettingsButtonAction.PASSWORD),
            rows.drop(1).map { (it as SettingsItem.ValueButton).action },
        )
        // The name row's value is the stored first and last name joined by a space, matching the
        // pair tested for isSaveEnabled below.
        assertEquals("Sanne de Vries", (rows[1] as SettingsItem.ValueButton).value)

        // A three-byte file in the cache directory serves as the picked image. Its content is not
        // checked.
        val image = File(graph.context.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking { UpdateAvatarAction(viewModel, Uri.fromFile(image))() }
        // Waits until the image row carries a URL after the upload. Then the loading flag must be
        // back off.
        assertNotNull((viewModel.settingsItems.await { (it.first() as SettingsItem.Image).imageUrl != null }.first() as SettingsItem.Image).imageUrl)
        assertFalse(viewModel.isLoading.value)

        // Removing the avatar clears the URL in the list, and the stored profile's URL becomes
        // null.
        runBlocking { DeleteAvatarAction(viewModel)() }
        viewModel.settingsItems.await { (it.first() as SettingsItem.Image).imageUrl == null }
        assertNull(stored().avatarUrl)
    }

    @Test
    fun theNameIsSavedAndTheScreenCloses() {
        val viewModel = EditProfileNameViewModel(profiles)
        // The profile must be loaded first, because the name checks compare against it.
        viewModel.profile.await { it != null }

        // saveProfile is not suspending. Completion is seen through canSaveData turning true, and
        // then the stored names are read.
        viewModel.saveProfile("Anna", "Jansen")

        assertEquals(true, viewModel.canSaveData.await { it == true })
        assertEquals("Anna" to "Jansen", stored().firstName to stored().lastName)
    }

    @Test
    fun saveNeedsTwoNamesThatDifferFromTheProfile() {
        val viewModel = EditProfileNameViewModel(profiles)
        viewModel.profile.await { it != null }

        // Save stays disabled for names equal to the stored ones and for an empty first name. It
        // is enabled once either name differs and both are filled.
        assertFalse(viewModel.isSaveEnabled("Sanne", "de Vries"))
        assertFalse(viewModel.isSaveEnabled("", "de Vries"))
        assertTrue(viewModel.isSaveEnabled("Sanne", "Jansen"))
    }

    @Test
    fun theEmailIsSavedAndTheScreenCloses() {
        val viewModel = EditProfileEmailViewModel(profiles)
        viewModel.profileLiveData.await { true }
        // Sets the text state as the input field would. The validity LiveData then turns true for
        // a new, well-formed address.
        viewModel.emailState.value = "anna@example.org"
        assertTrue(viewModel.emailValidLiveData.await { it })

        runBlocking { viewModel.updateEmail() }

        // The events value true is the signal that closes the screen.
        assertEquals(true, viewModel.events.value)
        assertEquals("anna@example.org", stored().email)
    }

    @Test
    fun onlyAWellFormedNewEmailCanBeSaved() {
        val viewModel = EditProfileEmailViewModel(profiles)
        viewModel.profileLiveData.await { true }

        // Rejects an address with nothing after the @ and rejects the address already stored.
        // Accepts a different well-formed address.
        assertFalse(viewModel.isValidNewEmail("anna@"))
        assertFalse(viewModel.isValidNewEmail("sanne@example.org"))
        assertTrue(viewModel.isValidNewEmail("anna@example.org"))
    }

    @Test
    fun aPickedGenderIsSavedAndTheScreenCloses() {
        val viewModel = EditProfileGenderViewModel(profiles)
        // The first state holds the stored gender, with Save disabled because nothing has changed.
        assertFalse(viewModel.viewState.await { it.gender == Gender.FEMALE }.canSave)

        // Picking a different gender enables Save. onSave then stores it and raises saveEvent.
        viewModel.onGenderSelected(Gender.OTHER)
        assertTrue(viewModel.viewState.await { it.gender == Gender.OTHER }.canSave)
        viewModel.onSave()

        assertEquals(true, viewModel.saveEvent.await { it })
        assertEquals(Gender.OTHER, stored().gender)
    }

    @Test
    fun aPickedCountryIsSavedAndTheScreenCloses() {
        val viewModel = EditProfileNationalityViewModel(profiles)
        // The country is looked up by its two-letter code, which is read back from the stored
        // profile below.
        val belgium = CountryData.findCountry("BE")
        viewModel.selectedCountry.value = belgium
        assertTrue(viewModel.viewState.await { it.country == belgium }.isSaveEnabled)

        // Runs the action on this nationality view model. Afterwards saved reads true and the
        // picked country is stored.
        runBlocking { UpdateGenderAction(viewModel)() }

        assertEquals(true, viewModel.saved.value)
        assertEquals("BE", stored().country!!.alpha2)
    }

    @Test
    fun aPickedDateOfBirthIsSavedAndTheScreenCloses() {
        val viewModel = EditProfileDateOfBirthViewModel(profiles)
        // The first state shows the stored date with isDateSet false, before any pick.
        assertFalse(viewModel.viewState.await { it.dateOfBirth == LocalDate.of(1990, 3, 7) }.isDateSet)
        // Sets the date the way the picker would. updateDateOfBirth then stores it and raises
        // saveEvent.
        viewModel.dateOfBirthFlow.value = LocalDate.of(1985, 12, 24)

        runBlocking { updateDateOfBirth(viewModel) }

        assertEquals(true, viewModel.saveEvent.value)
        assertEquals(LocalDate.of(1985, 12, 24), stored().dateOfBirth)
    }

    @Test
    fun aValidNewPostalCodeIsSavedAndTheScreenCloses() {
        val viewModel = EditProfilePostalCodeViewModel(profiles, ResourceCache().apply { initialize() })
        viewModel.profile.await { true }
        viewModel.postalCodeState.value = "1234AB"
        // The postalCode LiveData turns true once the state holds a valid code that differs from
        // the stored one.
        assertTrue(viewModel.postalCode.await { it })

        runBlocking { viewModel.updatePostalCode() }

        assertEquals(true, viewModel.saved.value)
        assertEquals("1234AB", stored().postalCode)
    }

    @Test
    fun thePostalCodeMustBeDutchAndNew() {
        val viewModel = EditProfilePostalCodeViewModel(profiles, ResourceCache().apply { initialize() })
        viewModel.profile.await { true }
        var error: Int? = null
        // errorResId is observed forever, so each posted error lands in error.
        viewModel.errorResId.observeForever { error = it }
        // Each call validates, idles the main looper so posted errors are delivered, and pairs the
        // result with error at that moment. error is never reset, so each pair shows the last
        // value posted.
        val check = { code: String -> viewModel.validatePostalCode(code).also { shadowOf(Looper.getMainLooper()).idle() } to error }
        val invalid = R.string.settings_edit_profile_postal_code_invalid

        // Digits without letters fail with the invalid message. A new, well-formed code passes and
        // posts null. An empty input fails with the message. The last code fails while error holds
        // null, so no message is posted for it.
        assertEquals(false to invalid, check("12AB"))
        assertEquals(true to null, check("1234AB"))
        assertEquals(false to invalid, check(""))
        assertEquals(false to null, check("3511 ab"))
    }
}
