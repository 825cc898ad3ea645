/*
 * Launches the app through AppStart and checks the Activities home against the stubs. The tests
 * check the two bottom tabs, the categories, the recommended activities, and paging of the
 * activity list. They also open each screen reachable from the home and the tabs, show the
 * force-update overlay when MoveApiStub reports a higher Android version, and show the
 * network-error snackbar when the banner call fails. The stubs are shared across the JVM, so each
 * test that changes one restores it in a finally block. finish ends the launched activity after
 * every test.
 */
package start

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.activity.model.ListedActivity
import app.activity.model.RecommendedActivity
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment
import nu.veldezo.move.core.feature.main.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program from its start: MoveApplication, MainActivity and the Activities home against the stubs.
 * NATIVE graphics gives these tests the launcher's own sandbox: the app reads its API address once
 * (config.ApiConfig), so no earlier test of a shared sandbox may have read it first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * The API addresses must be set before any test's application is created.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    @After
    fun finish() = AppStart.finish()

    /**
     * The cast expects the nav host's start screen to be ActivitiesFragment. The settle before it
     * lets the first data load.
     */
    private fun launch(): Pair<MainActivity, ActivitiesFragment> {
        val activity = AppStart.launch() as MainActivity
        AppStart.settle(activity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return activity to host.childFragmentManager.primaryNavigationFragment as ActivitiesFragment
    }

    @Test
    fun startsOnTheActivitiesHomeWithTheStubsData() {
        val (activity, home) = launch()

        val menu = activity.binding.bottomNav.menu
        // There are exactly two tabs, in this order.
        assertEquals(listOf(R.id.activities, R.id.profile), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertFalse(activity.binding.forceUpdateoverlay.root.isVisible)
        // Sections that arrive later are inserted above the first one shown: scroll to the top.
        home.binding.recycler.scrollToPosition(0)
        AppStart.settle(activity)
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Relax", "Outdoor", "Team sports")))
        // Items in the recommended list may themselves be lists, so they are flattened before
        // RecommendedActivity entries are picked out.
        val recommended = home.recommendedAdapter.currentList.flatMap { (it as? List<*>).orEmpty() }.filterIsInstance<RecommendedActivity>()
        val seeded = setOf("Yoga in the morning", "Running group", "Aqua fitness", "Swimming lessons", "Street soccer", "Boxing for women")
        // Five distinct names from this set of six seeded ones must appear among the
        // recommendations.
        assertEquals(5, recommended.map { it.name }.filter(seeded::contains).distinct().size)
        fun all() = home.allActivitiesAdapter.currentList.filterIsInstance<ListedActivity>()
        // The first page of all activities holds 10 entries.
        assertTrue(AppStart.runUntil { all().size == 10 })

        // Scrolling to the end loads the second page, which holds 2 more, for 12 in all. The
        // distinct ids show that the seed's copies, whose ids are 100 higher, are kept apart from
        // the originals.
        home.binding.recycler.scrollToPosition(home.binding.recycler.adapter!!.itemCount - 1)
        assertTrue(AppStart.runUntil { all().size == 12 })
        assertEquals(12, all().map { it.id }.distinct().size)
    }

    @Test
    fun theTabsAndTheHomesNavigationsOpenTheirScreens() {
        val (activity, home) = launch()
        // Each step runs its action, waits up to 5 s for the destination, then lets the new screen
        // settle for up to 3 s.
        fun opens(destination: Int, action: () -> Unit) {
            action()
            assertTrue(AppStart.runUntil(5_000) { activity.navController.currentDestination?.id == destination })
            AppStart.settle(activity, 3_000)
        }

        opens(R.id.map) { home.binding.fabMap.performClick() }
        opens(R.id.activities) { activity.navController.popBackStack() }
        // The top bar's first menu item opens search.
        opens(R.id.nav_search) { home.binding.topAppBar.menu.performIdentifierAction(home.binding.topAppBar.menu.getItem(0).itemId, 0) }
        opens(R.id.activities) { activity.navController.popBackStack() }
        // tap only finds shown views, so the list is scrolled to the bottom first to bring the
        // copied entry "Aqua fitness 2" on screen.
        home.binding.recycler.scrollToPosition(home.binding.recycler.adapter!!.itemCount - 1)
        AppStart.settle(activity, 3_000)
        opens(R.id.activityDetail) { AppStart.tap(activity, "Aqua fitness 2") }
        opens(R.id.profile) { activity.binding.bottomNav.selectedItemId = R.id.profile }
        val toolbar = activity.findViewById<Toolbar>(R.id.profileToolbar)
        // The profile toolbar's first menu item opens settings.
        opens(R.id.settings) { toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0) }
    }

    @Test
    fun aNewerAndroidVersionShowsTheForceUpdateOverlay() {
        // MoveApiStub outlives this test, so finally puts its version back to 1.3.1.
        AppStart.moveApi.setAndroidVersion("99.0.0")
        try {
            val (activity, _) = launch()
            assertTrue(activity.binding.forceUpdateoverlay.root.isVisible)
        } finally {
            AppStart.moveApi.setAndroidVersion("1.3.1")
        }
    }

    @Test
    fun aFailedCallShowsTheNetworkErrorSnackbar() {
        val server = AppStart.moveApi.server
        val stub = server.dispatcher
        // Paths starting with /banner get a 500. Every other request goes to the original
        // dispatcher, which finally restores afterwards.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/banner")) MockResponse().setResponseCode(500) else stub.dispatch(request)
        }
        try {
            val activity = AppStart.launch()
            // The snackbar hides itself after 4 s.
            assertTrue(AppStart.runUntil { AppStart.texts(activity).containsAll(listOf("Oops!", activity.getString(R.string.network_error_generic))) })
            // The anchor the snackbar is attached to is shown along with it.
            assertTrue(activity.findViewById<View>(R.id.snackbarAnchor).isShown)
        } finally {
            server.dispatcher = stub
        }
    }
}
