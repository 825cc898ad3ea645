package nu.veldezo.move.core.feature.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.main2.ActionToSessionDetail
import nu.veldezo.move.blijvansport.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.AppStart.tap

/**
 * The main shell's navigation from the program's start: the home's "Log in" card reaches the Profile
 * tab as the tab itself does, and a paid sign-up comes back from the checkout through its callback
 * URL. In the launcher's sandbox (NATIVE graphics, as start.AppStartTest): the app reads its API
 * address once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainNavigationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun finish() {
        AppStart.finish()
        opened.forEach { it.pause().stop().destroy() }
    }

    private fun launch() = (AppStart.launch() as MainActivity).also { AppStart.settle(it) }

    private fun MainActivity.at() = navController.currentDestination?.id

    @Test
    fun afterTheLogInCardTheActivitiesTabReturnsHome() {
        val activity = launch()
        // Sections that arrive later are inserted above the first one shown: scroll to the top.
        activity.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
        AppStart.settle(activity)
        tap(activity, "Log in")
        assertEquals(R.id.profile, activity.at())

        activity.binding.bottomNav.selectedItemId = R.id.activities
        AppStart.settle(activity)
        assertEquals(R.id.activities, activity.at())
    }

    /**
     * Hands [url] to the app as a browser does: a VIEW intent in a new task, which the manifest routes;
     * Navigation then starts the task anew on the deep link's screens.
     */
    private fun open(url: String): MainActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val target = checkNotNull(app.packageManager.resolveActivity(view, 0)) { "no activity for $url" }.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        opened += Robolectric.buildActivity(MainActivity::class.java, view.setClassName(app, target.name)).setup()
        val task = checkNotNull(shadowOf(app).nextStartedActivity) { "no deep link to $url" }
        opened += Robolectric.buildActivity(MainActivity::class.java, task).setup()
        return opened.last().get().also { AppStart.settle(it) }
    }

    @Test
    fun thePaymentCallbackShowsThePaymentStatusAnew() {
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
            .edit().putString("token", "{\"token\":\"payment-test\",\"refresh_token\":\"refresh\"}").commit()
        val activity = launch()
        activity.navController.navigate(ActionToSessionDetail(3, 302))
        AppStart.settle(activity)
        tap(activity, "Sign up")
        tap(activity, "Pay")
        assertTrue(AppStart.texts(activity).contains("Payment failed"))
        // Try again replaces the result, the next result its subscription screen: Back leaves the flow.
        tap(activity, "Try again")
        tap(activity, "Pay")
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity)
        assertEquals(R.id.sessionDetail, activity.at())

        // The browser leaves the checkout page by its link back to the app.
        val checkout = generateSequence { shadowOf(app).nextStartedActivity }.last().dataString!!
        val page = OkHttpClient().newCall(Request.Builder().url(checkout).build()).execute().use { it.body!!.string() }
        val callback = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        assertEquals("https://${Uri.parse(AppStart.moveApi.url).encodedAuthority}/6/payment?activity_id=3&session_id=302", callback)
        AppStart.finish()
        assertTrue(AppStart.texts(open(callback)).contains("Payment failed"))

        AppStart.moveApi.setPaymentStatus(302, "paid")
        for (leave in listOf<(MainActivity) -> Unit>({ tap(it, "Close") }, { it.onBackPressedDispatcher.onBackPressed() })) {
            val result = open(callback)
            assertTrue(AppStart.texts(result).contains("Payment received"))
            leave(result)
            AppStart.settle(result)
            assertEquals(R.id.activities, result.at())
        }
    }
}
