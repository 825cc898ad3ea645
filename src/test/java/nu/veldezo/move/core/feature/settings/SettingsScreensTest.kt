/*
 * Drives the real MainActivity in the shared launcher sandbox, with the API hosts started once for
 * the class, and checks the settings screens through visible texts and navigation destinations.
 * openSettings walks from launch to the settings destination and returns the activity with its
 * NavHostFragment. The signed-in test stores a token before launching and reads the newsletter
 * flag back from the API stub with the same bearer token. Because other launcher tests share the
 * sandbox, each test undoes what it changes globally: the night mode and the error observers.
 */
package nu.veldezo.move.core.feature.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import errors.ErrorEvents
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import settings.SettingsAdapter
import start.AppStart
import start.AppStart.tap
import state.currentActivity

/**
 * The settings screens reached as a user reaches them: from the start, the Profile tab's settings
 * menu, signed out (appearance, links) and signed in (edit profile, preferences, newsletter, log
 * out). In the launcher's sandbox (NATIVE graphics, as start.AppStartTest): the app reads its API
 * address once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreensTest {

    /**
     * startHosts runs once for the whole class, not once per test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    /**
     * Every activity openSettings launched, kept so the cleanup can also reach the ones that are
     * no longer currentActivity.
     */
    private val launched = mutableListOf<Activity>()

    /**
     * The launcher tests share this sandbox, and Robolectric leaves these activities resumed: they
     * must not stay observers of the app-wide network-error event (one observer gets it).
     */
    @After
    fun stopObservingErrors() {
        (launched + listOfNotNull(currentActivity)).forEach { ErrorEvents.networkError.removeObservers(it as LifecycleOwner) }
    }

    /**
     * Each step is followed by settle so the next step sees the screen it led to: launch, then the
     * Profile tab, then the toolbar's settings item.
     */
    private fun openSettings(): Pair<MainActivity, NavHostFragment> {
        val activity = AppStart.launch() as MainActivity
        launched += activity
        AppStart.settle(activity)
        activity.binding.bottomNav.selectedItemId = R.id.profile
        AppStart.settle(activity)
        activity.findViewById<Toolbar>(R.id.profileToolbar).menu.performIdentifierAction(R.id.settings, 0)
        AppStart.settle(activity)
        // The NavHostFragment is returned so tests can read its destination and pop its back stack
        // directly.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.settings, host.navController.currentDestination!!.id)
        return activity to host
    }

    @Test
    fun signedOutTheSettingsChooseTheAppearanceAndOpenTheLinks() {
        val (activity, host) = openSettings()
        // The exact, ordered texts on screen while signed out; an extra or missing row fails the
        // test.
        assertEquals(listOf("Settings", "General", "Appearance", "About this app", "Privacy policy", "Terms of use",
            "Frequently asked questions", "News"), AppStart.texts(activity))

        tap(activity, "Privacy policy")
        // A link row starts an outside view intent carrying the URL from resources, not a screen
        // inside the app.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.getString(R.string.privacy_policy_url), page.dataString)

        tap(activity, "Appearance")
        assertEquals(R.id.settingsAppearance, host.navController.currentDestination!!.id)
        assertTrue(AppStart.texts(activity).contains("System default"))
        // AppCompatDelegate's night mode is process-wide, so the finally block restores it for the
        // tests that follow, even when an assert fails.
        try {
            activity.findViewById<View>(R.id.appearanceInput).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            assertEquals(listOf("System default", "Dark", "Light"), (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
            // The menu item with id 1 is the one that must switch the app to MODE_NIGHT_YES.
            popup.menu.performIdentifierAction(1, 0)
            assertTrue(AppStart.runUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun signedInTheNewsletterIsSavedAndLogOutLeavesTheAccount() {
        // A stored token makes the app start signed in; commit writes it synchronously, before the
        // launch reads it, and its token value is the bearer that storedNewsletter sends.
        ApplicationProvider.getApplicationContext<Context>().let { it.getSharedPreferences("${it.packageName}_preferences", Context.MODE_PRIVATE) }
            .edit().putString("token", "{\"token\":\"settings-test\",\"refresh_token\":\"refresh\"}").commit()
        val (activity, host) = openSettings()
        assertTrue(AppStart.texts(activity).containsAll(listOf("Edit profile", "Preferences", "Newsletter", "Feedback")))

        // Each row must open its destination; popping and settling returns to the settings list
        // for the next row.
        for ((row, destination) in listOf("Edit profile" to R.id.editProfile, "Preferences" to R.id.onboarding)) {
            tap(activity, row)
            assertEquals(destination, host.navController.currentDestination!!.id)
            host.navController.popBackStack()
            AppStart.settle(activity)
        }
        // The switch is checked through the API rather than the screen, polling until the stub's
        // stored profile has the flag set.
        activity.findViewById<View>(R.id.settingsSwitch).performClick()
        assertTrue(AppStart.runUntil { storedNewsletter() })

        val list = activity.findViewById<RecyclerView>(R.id.settingsRecycler)
        // Scrolling to the end brings the Account section into view; the log out button is then
        // found by its SettingsItem in the adapter's list.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.settle(activity)
        assertTrue(AppStart.texts(activity).containsAll(listOf("Account", "Delete profile")))
        list.scrollToPosition((list.adapter as SettingsAdapter).currentList.indexOf(SettingsItem.Button(R.drawable.ic_menu_profile, SettingsButtonAction.LOG_OUT)))
        AppStart.settle(activity)
        tap(activity, "Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Once the dialog is confirmed, the user is back on the Profile destination, which offers
        // Log in again.
        AppStart.settle(activity)
        assertEquals(R.id.profile, host.navController.currentDestination!!.id)
        assertTrue(AppStart.texts(activity).contains("Log in"))
    }

    private fun storedNewsletter(): Boolean {
        // Sends the token that the signed-in test stored, so the stub answers for that account.
        val request = Request.Builder().url(AppStart.moveApi.url + "profile").header("Authorization", "Bearer settings-test").build()
        // use closes the response once the body has been read.
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JSONObject(body).getJSONObject("data").getBoolean("newsletter")
    }
}
