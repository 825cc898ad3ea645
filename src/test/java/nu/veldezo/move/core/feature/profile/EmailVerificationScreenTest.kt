package nu.veldezo.move.core.feature.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.main.MainActivity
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
import org.robolectric.shadows.ShadowToast
import start.AppStart

/**
 * The "Check your e-mail" screen from the start: an account that is not verified yet logs in on the
 * Profile tab and lands there. In the launcher's sandbox (NATIVE graphics, as start.AppStartTest).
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
    private fun logIn(activity: MainActivity) {
        val request = shadowOf(activity).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup()
        val login = controller.get()
        login.findViewById<VeldezoInput>(R.id.email).editText.setText(email)
        login.findViewById<VeldezoInput>(R.id.password).editText.setText("geheim1")
        login.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(AppStart.runUntil { login.isFinishing })
        shadowOf(activity).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        controller.pause().stop().destroy()
        AppStart.settle(activity)
    }

    @Test
    fun sendAgainMailsTheLinkAndConfirmingSignsInOnceVerified() {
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
        assertEquals(R.id.profile, activity.navController.currentDestination!!.id)
        assertTrue(activity.findViewById<FragmentContainerView>(R.id.profileFragmentContainer).getFragment<Fragment>() is LoggedInProfileFragment)
    }
}
