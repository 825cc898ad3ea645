/*
 * Each test starts the SportIdAuthStub server, points the sportid.api.url system property at it,
 * runs the androidx startup provider, and detaches the auth entry point. It then wraps the
 * server's dispatcher so every request's path and body is recorded in sent. Screens are started
 * through start(), which tracks their controllers so tearDown can destroy them before closing the
 * Koin database, stopping Koin and shutting the server down. Tests type into VeldezoInput fields,
 * click, and poll with runUntil until a screen finishes. Results go back to the host with
 * receiveResult, which fires the entry point's callback.
 */
package nu.veldezo.sportid

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthEntryPoint
import app.session.StoreAuthTokenEditor
import app.util.AndroidUtils
import cache.ResourceCache
import errors.ErrorEvents
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import holder.ApplicationHolder
import kotlinx.coroutines.runBlocking
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.ImageViewModel
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import quanebex.editPreferences
import sportid.repository.SportIdRepository
import start.AppStart.runUntil
import stubs.sportidauth.SportIdAuthStub

/**
 * The SportID account screens as the app opens them (AuthEntryPoint, after its detach at start),
 * in their default (Veldezo) skin, against the SportID stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportIdScreensTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The server starts at construction, so its URL is ready when startApp runs.
     */
    private val stub = SportIdAuthStub().start()
    private val entry = AuthEntryPoint(context, ResourceCache())

    /** The bodies the stand-in received, in order (it reads them itself). */
    private val sent = mutableListOf<String>()

    @Before
    fun startApp() {
        // The property is set before the startup provider and the detach run.
        System.setProperty("sportid.api.url", stub.url)
        ApplicationHolder.application = context
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        entry.detach()
        // The original dispatcher is kept, and the wrapper delegates to it after recording, so the
        // responses are unchanged.
        val server = stub.server.dispatcher
        stub.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading a clone leaves the request body's buffer unconsumed for the original
                // dispatcher.
                sent += request.path + " " + request.body.clone().readUtf8()
                return server.dispatch(request)
            }
        }
    }

    @After
    fun tearDown() {
        // Screens are torn down first, while Koin and the database they may use still exist.
        screens.forEach { it.pause().stop().destroy() }
        forgetShownErrors()
        // The database is fetched from Koin before stopKoin, because GlobalContext is empty
        // afterwards.
        GlobalContext.get().get<SportIdDatabase>().close()
        stopKoin()
        stub.shutdown()
    }

    /** The screens a test started; destroyed after it, as their observers of the app-wide error event must go. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** The app-wide error hub back to its state at start (no error yet), for the tests that run after these. */
    private fun forgetShownErrors() {
        // Sets LiveData's private mData back to its NOT_SET marker and mVersion back to -1.
        // Observers added later then receive no earlier error.
        val liveData = LiveData::class.java
        liveData.getDeclaredField("mData").apply { isAccessible = true }
            .set(ErrorEvents.networkError, liveData.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        liveData.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(ErrorEvents.networkError, -1)
    }

    private fun host(): FragmentActivity = start(FragmentActivity::class.java, Intent(context, FragmentActivity::class.java))

    /**
     * The controller is tracked before setup(), so tearDown also covers a screen whose setup
     * fails.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * Types into the input's inner text field, which is where the screens read their text.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<VeldezoInput>(id).editText.setText(text)

    /** A tap on the view (on a Veldezo input: on its text field, which takes the input's clicks). */
    private fun Activity.click(id: Int) = findViewById<View>(id).let {
        // a check box answers through its checked-change listener, not a click listener
        assertTrue((if (it is VeldezoInput) it.editText else it).performClick() || it is CompoundButton)
    }

    /**
     * Reads the error text shown under a VeldezoInput.
     */
    private fun Activity.errorOf(id: Int) = findViewById<VeldezoInput>(id).binding.errorTextView.text.toString()

    /**
     * Logs in through the Koin repository, bypassing the UI, and stores the returned token in the
     * default preferences. The screens opened afterwards then run signed in. data!! fails the test
     * if login returned no data.
     */
    private fun signIn() {
        val token = runBlocking { GlobalContext.get().get<SportIdRepository>().login("sanne@example.org", "sportief1") }.data!!.apiToken
        AndroidUtils.defaultPreferences.editPreferences(true, StoreAuthTokenEditor(token))
    }

    @Test
    fun loginStoresTheTokenAndReturnsTheResultAndShowsARefusal() {
        val host = host()
        // Starts non-null, so the null asserted at the end proves the callback ran and passed
        // null.
        var answer: String? = "no answer"
        entry.attach(host) { answer = it }
        // attach() launched a screen for result, and that intent is started as the login screen.
        val request = shadowOf(host).nextStartedActivityForResult
        val login = start(LoginActivity::class.java, request.intent)

        login.type(R.id.email, "sanne@example.org")
        login.type(R.id.password, "not-her-password")
        login.click(R.id.loginButton)
        // the server's refusal shows in the screen's error snackbar; the screen stays
        assertTrue(runUntil { login.findViewById<TextView>(R.id.message_text_view)?.text.toString() == "These credentials do not match our records." })
        assertFalse(login.isFinishing)
        // After a refusal the entry point is not ready, and it becomes ready only after the
        // successful login.
        assertFalse(entry.isReady())

        login.type(R.id.password, "sportief1")
        login.click(R.id.loginButton)
        assertTrue(runUntil { login.isFinishing })
        assertTrue(entry.isReady())
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Handing the login result to the host fires the callback passed to attach().
        shadowOf(host).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertNull(answer)
    }

    @Test
    fun registerSendsTheFormAndShowsAFieldError() {
        val host = host()
        var answer: String? = null
        // show() opens registration, while attach() opens login.
        entry.show(host) { answer = it }
        val request = shadowOf(host).nextStartedActivityForResult
        val register = start(RegisterActivity::class.java, request.intent)

        register.type(R.id.firstName, "Daan")
        register.type(R.id.lastName, "Bakker")
        register.type(R.id.email, "daan@example")
        register.type(R.id.password, "geheim1")
        register.click(R.id.dateOfBirth)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2000, 0, 15) }
            .let { it.onClick(it, DialogInterface.BUTTON_POSITIVE) }
        register.click(R.id.gender)
        // Picks the second gender entry, which the sent form carries as female.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(1)) }
        register.click(R.id.termsCheck)
        register.click(R.id.registerButton)

        // The first email fails the local check, so the form shows the error and sends nothing.
        // The date field shows day-month-year, while the sent form uses year-month-day.
        assertEquals(context.getString(R.string.register_email_error_invalid), register.errorOf(R.id.email))
        assertEquals("15-01-2000", register.findViewById<VeldezoInput>(R.id.dateOfBirth).text)
        assertEquals(emptyList<String>(), sent)

        register.type(R.id.email, "daan@example.org")
        register.click(R.id.registerButton)
        assertTrue(runUntil { register.isFinishing })
        // single() requires exactly one request, the registration.
        val form = sent.single()
        assertTrue(form, form.startsWith("/v1/auth/register ") && form.contains("\"date_of_birth\":\"2000-01-15\"") && form.contains("\"gender\":\"female\""))
        // the new account must verify its email first: the caller gets the address back
        shadowOf(host).receiveResult(request.intent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        assertEquals("daan@example.org", answer)
        // The stub records one verification mail for the new address.
        assertEquals(listOf("verification daan@example.org"), stub.mails)
    }

    @Test
    fun forgotPasswordFromTheLoginScreenEndsInTheSuccessModal() {
        val host = host()
        entry.attach(host) { }
        // Login is started from the intent attach() launched, and the forgot-password screen from
        // the intent login launched.
        val login = start(LoginActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
        login.click(R.id.forgotPasswordButton)
        val forgot = start(ForgotPasswordActivity::class.java, shadowOf(login).nextStartedActivity)

        forgot.type(R.id.email, "sanne@example.org")
        forgot.click(R.id.resetButton)
        assertTrue(runUntil { forgot.isFinishing })
        // A successful reset finishes the screen and records one password-reset mail.
        assertEquals(listOf("password-reset sanne@example.org"), stub.mails)

        // The modal is started from the intent the finished forgot-password screen launched.
        val modal = start(SuccessModalActivity::class.java, shadowOf(forgot).nextStartedActivity)
        assertEquals(context.getString(R.string.forgot_password_confirmation_title), modal.findViewById<TextView>(R.id.title).text)
        // it closes by itself
        assertTrue(runUntil { modal.isFinishing })
    }

    @Test
    fun changePasswordChecksTheNewOneAndSendsBoth() {
        signIn()
        val change = start(ChangePasswordActivity::class.java, Intent(context, ChangePasswordActivity::class.java))

        change.type(R.id.currentPassword, "sportief1")
        // A four-character password fails the six-character minimum locally.
        change.type(R.id.newPassword, "kort")
        change.click(R.id.saveButton)
        assertEquals(context.getString(R.string.register_password_error_min_6_chars), change.errorOf(R.id.newPassword))

        change.type(R.id.newPassword, "sportiever2")
        change.click(R.id.saveButton)
        assertTrue(runUntil { change.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        // The accepted change sends the current and new passwords together as one JSON body.
        assertEquals("/v1/user/update {\"current_password\":\"sportief1\",\"new_password\":\"sportiever2\"}", sent.last())
    }

    @Test
    fun aPickedAndCroppedPictureIsUploadedAsTheAvatar() {
        signIn()
        // The storage permission is granted before the screen asks for it.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The ACCOUNT type selects the account-avatar texts checked below.
        val screen = start(ImageActivity::class.java,
            Intent(context, ImageActivity::class.java).putExtra("type", ImageViewModel.Type.ACCOUNT))
        // a picture the gallery hands over (one of the app's own images)
        val picture = Uri.parse("android.resource://${context.packageName}/${R.drawable.sportui_circle}")
        // The resource's raw bytes are compared with the upload body below.
        val bytes = context.resources.openRawResource(R.drawable.sportui_circle).use { it.readBytes() }

        assertEquals(listOf(context.getString(R.string.upload_avatar_title), context.getString(R.string.upload_avatar_description)),
            listOf(R.id.titleView, R.id.descriptionView).map { screen.findViewById<TextView>(it).text.toString() })
        // Tapping the overlay launches a GET_CONTENT pick. Its result then makes the screen launch
        // the cropper.
        screen.click(R.id.circleOverlay)
        val gallery = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture))
        val crop = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // The crop result carries the picture as both the original and the cropped URI.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
            CropImage.ActivityResult(picture, picture, null, FloatArray(8), Rect(), 0, Rect(), 1)))
        // After the crop the title changes, and both the start button and the avatar with its
        // drawable are shown.
        assertEquals(context.getString(R.string.upload_avatar_title_changed), screen.findViewById<TextView>(R.id.titleView).text.toString())
        assertTrue(screen.findViewById<View>(R.id.selectAndStartButton).isShown && screen.findViewById<ImageView>(R.id.avatar).let { it.isShown && it.drawable != null })

        screen.click(R.id.selectAndStartButton)
        assertTrue(runUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Drains every request the server recorded and keeps the last one, the upload.
        val upload = List(stub.server.requestCount) { stub.server.takeRequest() }.last()
        assertEquals("/v1/user/update", upload.path)
        // The multipart body holds a part named avatar with file name avatar.jpg. Its bytes are
        // compared by decoding both sides as UTF-8.
        assertTrue(sent.last(), sent.last().contains("name=\"avatar\"; filename=\"avatar.jpg\"") && sent.last().contains(String(bytes, Charsets.UTF_8)))
    }
}
