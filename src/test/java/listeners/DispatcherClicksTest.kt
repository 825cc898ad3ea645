/*
 * Drives the launched main activity through its navigation and clicks real views: the search menu
 * item, the filter form's show-results button and up arrow, then profile to settings to edit
 * profile, reaching the date-of-birth and nationality inputs. Each step waits for the expected
 * fragment through AppStart.shown. AppStart.runUntil polls for asynchronous results such as a
 * filled list, a dialog fragment or a destination change. Hosts are started once per class, and
 * the activity is launched lazily inside each test.
 */
package listeners

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment
import nu.veldezo.move.core.feature.main.MainActivity
import nu.veldezo.move.core.feature.profile.ProfileFragment
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesFragment
import nu.veldezo.move.core.feature.settings.SettingsFragment
import nu.veldezo.move.core.feature.settings.edit_profile.EditProfileFragment
import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthFragment
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityFragment
import nu.veldezo.move.core.databinding.FragmentEditProfileDateOfBirthBinding
import nu.veldezo.move.core.databinding.FragmentEditProfileNationalityBinding
import nu.veldezo.move.core.databinding.FragmentSearchActivitiesBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import start.AppStart

/**
 * The merged click dispatchers as the screens wire them, clicked on the screens' real views after
 * the app's own start and navigation: the filter form's toolbar up (ViewClickListener 5) and show
 * results (ClickHandler 5), the date-of-birth picker (ClickHandler 22) and the nationality popup
 * (ClickHandler 26).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DispatcherClicksTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    /**
     * Lazy, so launch happens inside the test after the hosts are started; JUnit creates a new
     * instance, and so a new launch, for each test.
     */
    private val activity by lazy { AppStart.launch() as MainActivity }

    /**
     * The reified type lets AppStart.shown wait for and cast to the fragment of that class.
     */
    private inline fun <reified F : Fragment> shown(): F = AppStart.shown(activity)

    /**
     * The toolbar's navigation button is taken as its first ImageButton child; first() throws if
     * the toolbar has none.
     */
    private fun Toolbar.clickUp() = (0 until childCount).map(::getChildAt).filterIsInstance<ImageButton>().first().performClick()

    @Test
    fun filterFormShowsResultsAndGoesUp() {
        // performIdentifierAction fires the search item as if it were tapped, which opens the
        // filter form.
        shown<ActivitiesFragment>().binding.topAppBar.menu.performIdentifierAction(R.id.menu_item_search, 0)
        val form = shown<FilterActivitiesFragment>()

        form.binding.btnShowResult.performClick()
        // Binds to the view already shown, only to reach its recycler.
        val results = FragmentSearchActivitiesBinding.bind(shown<SearchActivitiesFragment>().requireView())
        // A missing adapter counts as zero items, so the poll keeps waiting until rows arrive.
        assertTrue("no results listed", AppStart.runUntil { (results.activityRecycler.adapter?.itemCount ?: 0) > 0 })

        // Pops the results screen back to the filter form, so the form's up arrow can be clicked.
        activity.navController.popBackStack()
        shown<FilterActivitiesFragment>().binding.toolbar.clickUp()
        assertTrue(AppStart.runUntil { activity.navController.currentDestination?.id == R.id.activities })
    }

    @Test
    fun dateOfBirthOpensThePickerAndNationalityItsPopup() {
        activity.binding.bottomNav.selectedItemId = R.id.profile
        shown<ProfileFragment>()
        // Each navigate follows a shown() wait, because an action id resolves only from the
        // destination it belongs to.
        activity.navController.navigate(R.id.action_profile_to_settings)
        shown<SettingsFragment>()
        activity.navController.navigate(R.id.action_settings_to_editProfile)
        shown<EditProfileFragment>()
        activity.navController.navigate(R.id.action_editProfile_to_editProfileDateOfBirth)
        val dateOfBirth = shown<EditProfileDateOfBirthFragment>()
        FragmentEditProfileDateOfBirthBinding.bind(dateOfBirth.requireView()).dateOfBirthInput.performClick()
        // The picker is a child fragment tagged "picker"; it is added asynchronously, so its
        // presence is polled.
        assertTrue("no date picker", AppStart.runUntil { dateOfBirth.childFragmentManager.findFragmentByTag("picker") != null })

        activity.navController.popBackStack()
        shown<EditProfileFragment>()
        activity.navController.navigate(R.id.action_editProfile_to_editProfileNationality)
        val nationality = shown<EditProfileNationalityFragment>()
        FragmentEditProfileNationalityBinding.bind(nationality.requireView()).countryInput.performClick()
        // Robolectric's shadow records the latest popup menu shown, which must be the fragment's
        // own popupMenu.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(nationality.popupMenu, popup)
        // The non-empty check keeps an empty country list with an empty menu from passing as equal
        // sizes.
        assertTrue(nationality.countries.isNotEmpty() && popup.menu.size() == nationality.countries.size)
    }
}
