/*
 * Drives the whole app UI under Robolectric: it signs in through the Profile tab and
 * LoginActivity, then changes the password or avatar from three screens. Password changes go
 * through Edit profile, which calls the Move API stub linked to the SportID accounts, or through
 * ChangePasswordActivity. The avatar goes through ImageActivity. The login helper posts straight
 * to AppStart.sportId, so a test can tell which password is currently accepted. Both stubs in
 * AppStart live for the whole JVM, so finish restores SEED after each test. Screens opened with
 * open or cover are recorded in screens and torn down before AppStart.finish.
 */
package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.util.AndroidUtils
import com.canhub.cropper.CropImage
import errors.ErrorEvents
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.components.MoveInput
import nu.veldezo.move.core.feature.main.MainActivity
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.ImageViewModel
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import start.AppStart.tap

/**
 * The account changed from the program's start, signed in through the Profile tab's Log in: the
 * password through Edit profile (the Move API, whose account is the SportID one) and through SportID's
 * own change-password screen, the avatar through SportID's image screen (both opened as a host opens
 * them). A wrong current password or a refused upload keeps the screen open with the server's message.
 * In the launcher's sandbox (NATIVE graphics, as AppStartTest): the app reads its API address once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountChangesTest {

    /**
     * hosts runs before any test, so the system properties are in place before the app reads its
     * API addresses.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()

        /**
         * SEED is the account's password between tests. NEW is the password a successful change
         * sets, and finish reverts it.
         */
        const val SEED = "sportief1"
        const val NEW = "sportiever2"
    }

    /**
     * These are the controllers of the extra screens, kept so that finish can pause, stop and
     * destroy them.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun finish() {
        // Covering screens are torn down first, then the launched main activity.
        screens.forEach { it.pause().stop().destroy() }
        AppStart.finish()
        // The stand-ins outlive the test: the account gets the seed's password back.
        login(NEW)?.let { assertNull(AppStart.sportId.changePassword(it, NEW, SEED, "current_password")) }
    }

    /** The access token the SportID stand-in gives the seed's account for [password], or null when it refuses. */
    private fun login(password: String): String? {
        val body = JSONObject().put("email", "sanne@example.org").put("password", password).toString()
        // The path is appended directly to the stub's base URL, so that URL has to end with a
        // slash.
        val request = Request.Builder().url(AppStart.sportId.url + "v1/auth/login").post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response. A non-2xx answer, such as a wrong password, gives null, so a
        // non-null result means the password is currently accepted.
        return OkHttpClient().newCall(request).execute().use {
            if (it.isSuccessful) JSONObject(it.body!!.string()).getJSONObject("api_token").getString("token") else null
        }
    }

    /**
     * The controller is recorded before setup, so finish still destroys it.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** Starts the app and signs in as a user does: Profile tab, Log in, the SportID login screen. */
    private fun signIn(): MainActivity {
        val main = AppStart.launch() as MainActivity
        AppStart.settle(main)
        // Selecting the Profile tab shows its "Log in" entry.
        main.binding.bottomNav.selectedItemId = R.id.profile
        AppStart.settle(main)
        tap(main, "Log in")
        // Robolectric only records the started activity, so the test takes its intent and builds
        // LoginActivity itself.
        val request = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup()
        val login = screen.get()
        login.findViewById<VeldezoInput>(R.id.email).editText.setText("sanne@example.org")
        login.findViewById<VeldezoInput>(R.id.password).editText.setText(SEED)
        login.findViewById<View>(R.id.loginButton).performClick()
        // The login screen finishes once the login has completed.
        assertTrue(AppStart.runUntil { login.isFinishing })
        // The login result is handed back to MainActivity by hand, as the system would do, so the
        // main screen sees the new sign-in.
        shadowOf(main).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // The login screen is destroyed here, so it is not added to screens.
        screen.pause().stop().destroy()
        AppStart.settle(main)
        return main
    }

    /** A SportID screen over the app, which (covered, stopped on a device) no longer takes the error events. */
    private fun <A : Activity> cover(main: MainActivity, type: Class<A>, intent: Intent): A {
        // After this, only the opened screen reacts to networkError, so the server's message is
        // asserted on that screen.
        ErrorEvents.networkError.removeObservers(main)
        return open(type, intent)
    }

    @Test
    fun editProfileChangesThePasswordOnlyWithTheCurrentOne() {
        val main = signIn()
        // The settings item in the profile toolbar menu opens settings, where "Edit profile" is
        // found.
        main.findViewById<Toolbar>(R.id.profileToolbar).menu.performIdentifierAction(R.id.settings, 0)
        AppStart.settle(main)
        tap(main, "Edit profile")
        // tap only finds shown views, so the list is scrolled to its last item to bring the
        // "Password" row on screen.
        main.findViewById<RecyclerView>(R.id.editProfileRecycler).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        AppStart.settle(main)
        tap(main, "Password")
        val save = main.findViewById<View>(R.id.saveButton)
        main.findViewById<MoveInput>(R.id.oldPasswordInput).setText("not-her-password")
        AppStart.settle(main)
        // With only the current password filled in, Save stays disabled.
        assertFalse(save.isEnabled)
        main.findViewById<MoveInput>(R.id.newPasswordInput).setText(NEW)
        AppStart.settle(main)
        save.performClick()
        // A wrong current password shows the server's message and keeps the password screen. The
        // next line checks the screen, and the one after checks that SEED still works.
        assertTrue(AppStart.texts(main).toString(), AppStart.runUntil { AppStart.texts(main).contains("The current password is incorrect.") })
        assertEquals(R.id.editProfilePassword, main.navController.currentDestination!!.id)
        assertNotNull(login(SEED))

        // The new-password field still holds NEW, so only the current password is corrected before
        // saving again.
        main.findViewById<MoveInput>(R.id.oldPasswordInput).setText(SEED)
        save.performClick()
        assertTrue(AppStart.runUntil { main.navController.currentDestination!!.id == R.id.editProfile })
        // After the change, SEED is refused and NEW is accepted.
        assertNull(login(SEED))
        assertNotNull(login(NEW))
    }

    @Test
    fun sportIdChangesThePasswordOnlyWithTheCurrentOne() {
        val main = signIn()
        // ChangePasswordActivity is opened directly by intent, as a host app would open it.
        val change = cover(main, ChangePasswordActivity::class.java, Intent(main, ChangePasswordActivity::class.java))
        change.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText("not-her-password")
        change.findViewById<VeldezoInput>(R.id.newPassword).editText.setText(NEW)
        change.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(AppStart.texts(change).toString(), AppStart.runUntil { AppStart.texts(change).contains("The current password is incorrect.") })
        // The refusal leaves the screen open for another attempt.
        assertFalse(change.isFinishing)
        assertNotNull(login(SEED))

        change.findViewById<VeldezoInput>(R.id.currentPassword).editText.setText(SEED)
        change.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(AppStart.runUntil { change.isFinishing })
        // A successful change finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertNull(login(SEED))
        assertNotNull(login(NEW))
    }

    @Test
    fun aRefusedAvatarUploadShowsItsErrorAndStaysOpen() {
        val main = signIn()
        // The ACCOUNT type makes the image screen upload the account avatar.
        val screen = cover(main, ImageActivity::class.java, Intent(main, ImageActivity::class.java).putExtra("type", ImageViewModel.Type.ACCOUNT))
        // The permission is granted before the overlay tap, which is then expected to start an
        // activity for result.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.circleOverlay).performClick()
        val gallery = shadowOf(screen).nextStartedActivityForResult
        // The picked image is one of the app's own drawables, addressed by resource URI.
        val picture = Uri.parse("android.resource://${main.packageName}/${R.drawable.sportui_circle}")
        // Returning the gallery pick starts the cropper. The next line takes the cropper's intent
        // and answers it with a CropImage.ActivityResult under the extra key the cropper result
        // uses.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture))
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra(
            "CROP_IMAGE_EXTRA_RESULT", CropImage.ActivityResult(picture, picture, null, FloatArray(8), Rect(), 0, Rect(), 1)))
        // the session ends at the server (signed out elsewhere): the upload is refused with 401
        val token = AndroidUtils.getAuthToken()!!
        // Logging out at the stub with the stored tokens makes the stub refuse this session from
        // now on.
        val body = JSONObject().put("token", token.apiToken).put("refresh_token", token.refreshToken).toString()
        OkHttpClient().newCall(Request.Builder().url(AppStart.sportId.url + "v1/auth/logout")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()

        screen.findViewById<View>(R.id.selectAndStartButton).performClick()
        assertTrue(AppStart.texts(screen).toString(), AppStart.runUntil { AppStart.texts(screen).contains("Unauthenticated.") })
        AppStart.settle(screen)
        // After the screen settles, it is still open and still showing the error.
        assertFalse(screen.isFinishing)
    }
}
