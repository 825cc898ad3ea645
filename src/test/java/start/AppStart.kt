package start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import java.io.File
import java.time.Duration
import nu.veldezo.move.blijvansport.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.moveapi.MoveApiStub
import stubs.sportidauth.SportIdAuthStub

/**
 * Starts the program as a device would, with Robolectric as the host: the Move API stub and the
 * SportID stand-in of stubs/ on local ports (the app reaches them through the `move.api.url` and
 * `sportid.api.url` settings), MoveApplication (which Robolectric creates from the manifest), the
 * manifest's content providers and then the activity the manifest names for MAIN/LAUNCHER.
 */
object AppStart {

    /** The Move API stand-in the app talks to, joined to the SportID one (one account, one password); one per test JVM. */
    val moveApi: MoveApiStub by lazy { MoveApiStub(seed()).apply { accounts = sportId }.start() }

    /** The stub's seed with a copy of each activity (id + 100), so that "all activities" (10 a page) has a second page. */
    private fun seed(): String {
        val json = Moshi.Builder().build().adapter(Any::class.java)
        @Suppress("UNCHECKED_CAST")
        val seed = json.fromJson(MoveApiStub.defaultSeed()) as MutableMap<String, Any?>
        val activities = seed["activities"] as List<Map<String, Any?>>
        seed["activities"] = activities + activities.map { it + mapOf("id" to (it["id"] as Double) + 100, "name" to "${it["name"]} 2") }
        return json.toJson(seed)
    }

    /** The SportID sign-in stand-in; one per test JVM. */
    val sportId: SportIdAuthStub by lazy { SportIdAuthStub().start() }

    /** Points the app at the stubs; call before the application is created (a @BeforeClass). */
    fun startHosts() {
        System.setProperty("move.api.url", moveApi.url)
        System.setProperty("sportid.api.url", sportId.url)
    }

    /** The launcher activity from the manifest, started and resumed. */
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Android creates the manifest's content providers at start; Robolectric leaves that to the host.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        main.setClassName(launcher.packageName, launcher.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher.name) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, main).setup().also { launched = it }.get()
    }

    private var launched: ActivityController<out Activity>? = null

    /** Ends the launched activity as Android would (a test's @After), so that it observes nothing of the next test. */
    fun finish() {
        launched?.pause()?.stop()?.destroy()
        launched = null
    }

    /**
     * Runs the main thread's work, moving its clock on slower than real time, until [condition]
     * holds or [timeoutMillis] of real time pass; returns whether it held.
     */
    fun runUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Waits until the texts on screen stop changing for a second (or [timeoutMillis] pass). */
    fun settle(activity: Activity, timeoutMillis: Long = 20_000) {
        var last = emptyList<String>()
        var since = System.currentTimeMillis()
        runUntil(timeoutMillis) {
            val now = texts(activity)
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 1_000
        }
    }

    /** The texts shown on screen, top to bottom in view order. */
    fun texts(activity: Activity): List<String> = buildList { collectTexts(activity.window.decorView, this) }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /** The shown text view that reads [text] under [view], or null. */
    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits until the nav host's current screen is an [F] with its view, and returns it. */
    inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
        var fragment: Fragment? = null
        assertTrue("${F::class.simpleName} never shown", runUntil {
            fragment = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
            (fragment as? F)?.view != null
        })
        return fragment as F
    }

    /** Taps the view (or its clickable parent) that shows [text], then lets the screen settle. */
    fun tap(activity: Activity, text: String) {
        var view: View = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle(activity)
    }

    /** Draws the activity's window into a PNG file. */
    fun writePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
        )
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
