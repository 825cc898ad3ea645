/*
 * Launches the app and scrolls the home list until a row titled "Running group" is bound, then
 * taps it to open the activity detail. The test then toggles the description's read-more button
 * twice. After each toggle it checks maxLines, the measured height and the layout's ellipsis
 * count. AppStart.runUntil waits for layout to settle before each check.
 */
package nu.veldezo.move.core.feature.activity_detail

import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment
import nu.veldezo.move.core.feature.main.MainActivity
import nu.veldezo.shared.components.ReadMoreTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The activity detail's description from the app's start (the home's row): a long one shows
 * collapsed with "read more", expands on a tap and collapses again on "read less". NATIVE graphics
 * (real text layout) in the launcher's sandbox, as start.AppStartTest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ActivityDetailReadMoreTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    /**
     * Tears down after each test what AppStart.launch set up.
     */
    @After
    fun finish() = AppStart.finish()

    @Test
    fun aLongDescriptionExpandsAndCollapsesOnTap() {
        val activity = AppStart.launch() as MainActivity
        AppStart.settle(activity)
        // The home screen is the primary navigation fragment of the NavHost's child manager.
        val home = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ActivitiesFragment
        // the seed's running group has a description of several sentences
        for (position in 0 until home.binding.recycler.adapter!!.itemCount) {
            // Each position is scrolled into view and given up to a second to bind; the loop stops
            // at the first position showing the row.
            home.binding.recycler.scrollToPosition(position)
            if (AppStart.runUntil(1_000) { AppStart.find(activity.window.decorView, "Running group") != null }) break
        }
        AppStart.tap(activity, "Running group")
        assertTrue(AppStart.runUntil { activity.navController.currentDestination?.id == R.id.activityDetail })

        val description = activity.findViewById<ReadMoreTextView>(R.id.description)
        val text = description.binding.text
        val button = description.binding.readMoreButton
        assertTrue(AppStart.runUntil { button.isShown && button.text == activity.getString(R.string.general_read_more) })
        // Line index 2, the third and last visible line, must be ellipsized when collapsed.
        assertTrue("collapsed to 3 lines", text.maxLines == 3 && text.layout.getEllipsisCount(2) > 0)
        // Kept to prove that expanding makes the text taller.
        val collapsed = text.height

        button.performClick()
        assertEquals(activity.getString(R.string.general_read_less), button.text)
        assertTrue("expanded", AppStart.runUntil { text.maxLines > 3 && text.height > collapsed })
        // Expanded, no line is cut, the last one included.
        assertEquals(0, text.layout.getEllipsisCount(text.lineCount - 1))
        val expanded = text.height

        button.performClick()
        assertTrue("collapsed again", AppStart.runUntil { text.maxLines == 3 && text.height < expanded })
        assertTrue(text.layout.getEllipsisCount(2) > 0)
        assertEquals(activity.getString(R.string.general_read_more), button.text)
    }
}
