/*
 * Runs the settings screen's view model and list adapter under Robolectric, against the API and
 * database that TestGraph supplies. SettingsViewModel reads the profile through a
 * ProfileRepositoryImpl built on those two. The tests wait on its settingsItems with await until a
 * value fits, so fetching a profile shows up as a longer list. Logout is routed through the view
 * model's syncer field, which a test swaps for a recorder. The feedback test reads the mail intent
 * from the Robolectric activity's shadow, and the list test lays out a real RecyclerView to
 * inspect its bound rows.
 */
package nu.veldezo.move.core.feature.settings

import android.app.Activity
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.SupportIntents
import app.binding.ItemSettingsButtonBinding
import app.binding.ItemSettingsValueButtonBinding
import app.binding.SettingsItemSwitchBinding
import app.data.TestGraph
import app.data.data
import app.data.repository2.ProfileRepositoryImpl
import cache.ResourceCache
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.general.await
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.APPEARANCE
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.DELETE_PROFILE
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.EDIT_PROFILE
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.FAQ
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.FEEDBACK
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.LOG_OUT
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.NAME
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.NEWS
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.PREFERENCES
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.PRIVACY_POLICY
import nu.veldezo.move.core.feature.settings.SettingsButtonAction.TERMS_OF_USE
import nu.veldezo.move.core.feature.settings.SettingsSwitchAction.NEWSLETTER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.LogoutHandler
import settings.SettingsAdapter
import settings.deleteProfile
import settings.logout
import settings.showEmailDialog

/**
 * The rules under the settings overview, through its view model and list against the Move API
 * stand-in: the rows follow the stored profile, logout and profile deletion sign out through the
 * activity (a deletion as a soft logout), feedback opens a mail to support, the rows' items,
 * dividers and taps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsTest {

    /**
     * Each test instance gets a fresh graph, and tearDown closes it after every test.
     */
    private val graph = TestGraph()
    private val profiles = ProfileRepositoryImpl(graph.api(), graph.database.profileDao())
    /**
     * One initialized cache instance is passed to both SupportIntents and the view model.
     */
    private val config = ResourceCache().apply { initialize() }
    /**
     * The view model is built before any profile is fetched, so the first list it emits is the
     * signed-out one.
     */
    private val viewModel = SettingsViewModel(profiles, SupportIntents(config), config)

    @After
    fun tearDown() = graph.close()

    /**
     * Keeps only the Button rows' actions, in list order, and drops headers, separators and
     * switches. The comparisons below therefore check which buttons appear and in what order, and
     * nothing about the other rows.
     */
    private fun buttons(items: List<SettingsItem>) = items.mapNotNull { (it as? SettingsItem.Button)?.action }

    @Test
    fun theAccountRowsShowOnlyWithAProfile() {
        // The condition `true` accepts the first value, which arrives before a profile is stored.
        val signedOut = viewModel.settingsItems.await { true }
        assertEquals(listOf(APPEARANCE, PRIVACY_POLICY, TERMS_OF_USE, FAQ, NEWS), buttons(signedOut))

        // Fetching the profile settings is what turns the list into the signed-in one awaited
        // next.
        profiles.getProfileSettings().data()

        // The wait is for a list longer than the signed-out one, not for any new emission, so a
        // re-emission of the same rows does not end it.
        val signedIn = viewModel.settingsItems.await { it.size > signedOut.size }
        assertEquals(listOf(EDIT_PROFILE, PREFERENCES, APPEARANCE, FEEDBACK, LOG_OUT, PRIVACY_POLICY, TERMS_OF_USE, FAQ, NEWS, DELETE_PROFILE), buttons(signedIn))
        // single() fails on zero or several remote switches. The newsletter switch is expected to
        // show unchecked.
        assertEquals(SettingsItem.SwitchRemote(R.drawable.ic_newsletter, false, NEWSLETTER), signedIn.filterIsInstance<SettingsItem.SwitchRemote>().single())
    }

    @Test
    fun logoutAndDeletionSignOutThroughTheActivityThenLeave() {
        // Collects each softLogout flag in the order the calls arrive.
        val softLogouts = mutableListOf<Boolean>()
        // The handler must be in place before logout() or deleteProfile() runs, because both
        // report through it.
        viewModel.syncer = object : LogoutHandler {
            override suspend fun logout(softLogout: Boolean) {
                softLogouts += softLogout
            }
        }

        runBlocking { viewModel.logout() }
        // After logout the pending-action flag reads true and loading turns on.
        assertEquals(true, viewModel.pendingActionView.value)
        assertTrue(viewModel.loading.await { it })
        runBlocking { viewModel.deleteProfile() }

        // A plain logout passes false and a profile deletion passes true, in that order.
        assertEquals(listOf(false, true), softLogouts)
    }

    @Test
    fun feedbackMailsSupportWithTheChosenSubject() {
        // A profile is stored before the dialog is built, as the dialog is tested in the signed-in
        // state.
        profiles.getProfileSettings().data()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The dialog is cast to the AppCompat AlertDialog below, so the context is wrapped in the
        // app theme.
        runBlocking { viewModel.showEmailDialog(ContextThemeWrapper(activity, R.style.Theme_Move)) }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Picks the second entry of the dialog's list. Its subject is the suggestion subject
        // checked below.
        shadowOf(dialog.listView).performItemClick(1)

        // Returns the intent the dialog's choice started from the activity.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // EXTRA_EMAIL holds an array, so it is turned into a list before comparing.
        assertEquals(listOf(activity.getString(R.string.support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(activity.getString(R.string.feedback_suggestion_subject, activity.getString(R.string.app_name)), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only checks that the body contains the version text, not the whole body.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("1.3.1 (230)"))
    }

    @Test
    fun rowsShowTheirItemsDividersAndReportTaps() {
        // setup() drives the activity to resumed, so views built on it can be laid out.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before any row is inflated from this activity.
        activity.setTheme(R.style.Theme_Move)
        val tapped = mutableListOf<SettingsButtonAction>()
        val switched = mutableListOf<Pair<SettingsSwitchAction, Boolean>>()
        // The first callback gets button and value-button taps. The second gets a switch's action
        // together with its new checked state.
        val adapter = SettingsAdapter({ tapped += it }, { action, checked -> switched += action to checked })
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        recycler.adapter = adapter
        // The seven items map to the rows read below by index: 0 header, 1 button, 2 remote
        // switch, 3 separator, 4 local switch, 5 value button, 6 log-out button.
        adapter.submitList(listOf(
            SettingsItem.Header(R.string.settings_general),
            SettingsItem.Button(R.drawable.ic_favorite, PREFERENCES),
            SettingsItem.SwitchRemote(null, false, NEWSLETTER),
            SettingsItem.Separator,
            SettingsItem.SwitchLocal(prefsKey = booleanPreferencesKey("local"), title = R.string.settings_appearance, currentValue = true),
            SettingsItem.ValueButton(valueRes = R.string.settings_news, action = NAME),
            SettingsItem.Button(action = LOG_OUT),
        ))
        // A RecyclerView creates and binds children only during measure and layout. The 4000 px
        // height leaves room for all seven rows, so childCount covers every item.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }

        assertEquals("General", (rows[0] as TextView).text)
        val preferences = ItemSettingsButtonBinding.bind(rows[1])
        assertEquals("Preferences", preferences.endView.text)
        // As these assertions expect, a row followed by another row shows its divider (rows 1, 4
        // and 5). A row before the separator (row 2) or at the end of the list (row 6) hides it.
        assertTrue(preferences.startView.isVisible && preferences.divider.isVisible)
        val newsletter = SettingsItemSwitchBinding.bind(rows[2])
        // The remote switch was given a null icon, so its icon is hidden. Its value false leaves
        // it unchecked.
        assertFalse(newsletter.icon.isVisible || newsletter.divider.isVisible || newsletter.endView.isChecked)
        val local = SettingsItemSwitchBinding.bind(rows[4])
        assertEquals("Appearance", local.startView.text)
        assertTrue(local.endView.isChecked && local.divider.isVisible)
        val name = ItemSettingsValueButtonBinding.bind(rows[5])
        assertEquals("News", name.subtitle.text)
        assertTrue(name.divider.isVisible)
        val logOut = ItemSettingsButtonBinding.bind(rows[6])
        // The log-out button was built without an icon, so its start view is hidden. As the last
        // row it also has no divider.
        assertFalse(logOut.startView.isVisible || logOut.divider.isVisible)

        rows[1].performClick()
        // Clicking the unchecked newsletter switch flips it to checked, which reports true.
        newsletter.endView.performClick()
        rows[5].performClick()
        // Button and value-button taps report their actions in tap order. The switch click does
        // not show up here.
        assertEquals(listOf(PREFERENCES, NAME), tapped)
        assertEquals(listOf(NEWSLETTER to true), switched)
    }
}
