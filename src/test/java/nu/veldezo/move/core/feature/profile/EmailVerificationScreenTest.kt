package nu.veldezo.move.core.feature.profile

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.main.MainActivity
import nu.veldezo.move.core.feature.settings.SettingsButtonAction
import nu.veldezo.move.core.feature.settings.SettingsItem
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.login.LoginActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.SettingsAdapter
import start.AppStart
import start.AppStart.tap

/**
 * The "Check your e-mail" screen from the start: an account that is not verified yet logs in on the
 * Profile tab and lands there; once verified, it has no profile at the Move API yet, so the app makes
 * one and runs its onboarding, which ends on the account's own profile. The seed's account, signed in
 * after it, still has hers. In the launcher's sandbox (NATIVE graphics, as start.AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailVerificationScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    @After
    fun finish() = AppStart.finish()

    private val email = "noor@example.org"

    /** Logs in with the account on the SportID screen the app started and hands its result back. */
    private fun logIn(activity: MainActivity, email: String = this.email, password: String = "geheim1") {
        val request = shadowOf(activity).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup()
        val login = controller.get()
        login.findViewById<VeldezoInput>(R.id.email).editText.setText(email)
        login.findViewById<VeldezoInput>(R.id.password).editText.setText(password)
        login.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(AppStart.runUntil { login.isFinishing })
        shadowOf(activity).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        controller.pause().stop().destroy()
        AppStart.settle(activity)
    }

    /** The texts at the top of the Activities home (sections that arrive later go above the first one shown). */
    private fun home(activity: MainActivity): List<String> {
        activity.binding.bottomNav.selectedItemId = R.id.activities
        AppStart.settle(activity)
        activity.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
        AppStart.settle(activity)
        return AppStart.texts(activity)
    }

    @Test
    fun sendAgainMailsTheLinkAndOnceVerifiedTheNewAccountGetsItsOwnProfile() {
        // a new account, as the registration leaves it: not verified
        val form = """{"email":"$email","password":"geheim1","first_name":"Noor","last_name":"Jansen","date_of_birth":"1995-04-02","gender":"female","country":"NL"}"""
        OkHttpClient().newCall(Request.Builder().url(AppStart.sportId.url + "v1/auth/register")
            .post(form.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val activity = AppStart.launch() as MainActivity
        AppStart.settle(activity)
        activity.binding.bottomNav.selectedItemId = R.id.profile
        AppStart.settle(activity)
        activity.findViewById<View>(R.id.tourLoginButton).performClick()
        logIn(activity)
        assertEquals(R.id.emailVerification, activity.navController.currentDestination!!.id)

        activity.findViewById<View>(R.id.resendButton).performClick()
        assertTrue(AppStart.runUntil { AppStart.sportId.mails.count { it == "verification $email" } == 2 })
        assertTrue(AppStart.runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.email_verification_sent) })

        // still unverified: the login brings the user back to this screen
        activity.findViewById<View>(R.id.confirmButton).performClick()
        AppStart.settle(activity)
        logIn(activity)
        assertEquals(R.id.emailVerification, activity.navController.currentDestination!!.id)

        AppStart.sportId.verify(email)
        activity.findViewById<View>(R.id.confirmButton).performClick()
        AppStart.settle(activity)
        logIn(activity)
        // the account has no profile at the Move API yet: one is made, and its onboarding starts
        assertEquals(R.id.onboarding, activity.navController.currentDestination!!.id)
        // one answer to each question; the button's label follows the pages (Next, Skip, Get started)
        for (answer in listOf("Inside", "Strength", "On my own", "Competitive", null, null, null, null)) {
            answer?.let { tap(activity, it) }
            activity.findViewById<View>(R.id.onboardingNextButton).performClick()
            AppStart.settle(activity)
        }
        assertEquals(R.id.profile, activity.navController.currentDestination!!.id)
        assertTrue(activity.findViewById<FragmentContainerView>(R.id.profileFragmentContainer).getFragment<Fragment>() is LoggedInProfileFragment)
        val own = AppStart.texts(activity)
        assertTrue(own.toString(), "Noor Jansen" in own && "Activities you took part in show up here." in own && "Yoga in the morning" !in own)
        // the home's "My activity" card has no session of hers (its header links to the calendar only with one), signed in
        val home = home(activity)
        assertTrue(home.toString(), "My activity" in home && "My calendar" !in home && "You have no upcoming activity." in home)
        activity.binding.bottomNav.selectedItemId = R.id.profile
        AppStart.settle(activity)

        // signed out, the seed's account signs in to her own profile
        activity.findViewById<Toolbar>(R.id.profileToolbar).menu.performIdentifierAction(R.id.settings, 0)
        AppStart.settle(activity)
        val settings = activity.findViewById<RecyclerView>(R.id.settingsRecycler)
        settings.scrollToPosition((settings.adapter as SettingsAdapter).currentList.indexOf(SettingsItem.Button(R.drawable.ic_menu_profile, SettingsButtonAction.LOG_OUT)))
        AppStart.settle(activity)
        tap(activity, "Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle(activity)
        tap(activity, "Log in")
        logIn(activity, "sanne@example.org", "sportief1")
        assertTrue(AppStart.texts(activity).containsAll(listOf("Sanne de Vries", "Running", "Yoga in the morning", "Running group")))
        assertTrue(home(activity).containsAll(listOf("My activity", "My calendar", "Yoga in the morning")))
    }
}
