package nu.veldezo.move.core.feature.filter_activities

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.filter2.DateRangeFilterUpdater
import app.filter2.IntRangeFilterUpdate
import app.location.Distance
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import java.time.LocalDate
import java.time.ZoneId
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment
import nu.veldezo.move.core.feature.main.MainActivity
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** The filter form from the app's start (home → search): clearing its fields, and what narrows the search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FilterFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    @After
    fun finish() = AppStart.finish()

    private val activity by lazy { AppStart.launch() as MainActivity }

    private inline fun <reified F : Fragment> shown(): F = AppStart.shown(activity)

    private fun openForm(): FilterActivitiesFragment {
        shown<ActivitiesFragment>().binding.topAppBar.menu.performIdentifierAction(R.id.menu_item_search, 0)
        return shown()
    }

    /** The form's row for [key], as bound now. */
    private fun FilterActivitiesFragment.row(key: FilterKeys): View {
        val list = binding.rvActivityFilter
        val position = viewModel.filterItems.value!!.indexOfFirst { it.key == key }
        var holder: RecyclerView.ViewHolder? = null
        list.scrollToPosition(position)
        assertTrue(AppStart.runUntil { list.findViewHolderForAdapterPosition(position).also { holder = it } != null })
        return holder!!.itemView
    }

    /** Waits for the show-results button to tell [count] results. */
    private fun FilterActivitiesFragment.assertResults(count: Int) {
        val expected = getString(if (count == 1) R.string.filter_found_results_single else R.string.filter_found_results_multiple, count)
        assertTrue("last: ${binding.btnShowResult.text}", AppStart.runUntil { binding.btnShowResult.text == expected })
    }

    /** A finger drags the slider's thumb at [from] to [to] in ten steps and lets go. */
    private fun RangeSlider.drag(from: Float, to: Float) {
        fun x(step: Int) = trackSidePadding + (from + (to - from) * step / 10 - valueFrom) / (valueTo - valueFrom) * trackWidth
        val time = SystemClock.uptimeMillis()
        val moves = (0..10).map { (if (it == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE) to it }
        for ((action, step) in moves + (MotionEvent.ACTION_UP to 10)) {
            dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, action, x(step), height / 2f, 0))
        }
    }

    @Test
    fun clearingThePeriodTheLastLevelOrTheDurationEmptiesItAndWidensTheResults() {
        val form = openForm()
        form.assertResults(12)
        val filter = { form.viewModel.filterStore.filter }

        // The period: days 3 and 4 in the stand-in's zone (aqua fitness and swimming lessons; the copies have no
        // sessions), then its close icon.
        val today = LocalDate.now(ZoneId.of("Europe/Amsterdam"))
        form.viewModel.postUpdate(0L, DateRangeFilterUpdater(today.plusDays(3) to today.plusDays(4)))
        form.assertResults(2)
        form.row(FilterKeys.DATE_RANGE).findViewById<View>(R.id.icon).performClick()
        assertTrue(AppStart.runUntil { filter().dateRange == null })
        assertEquals(form.getString(R.string.filter_date_range_title), form.row(FilterKeys.DATE_RANGE).findViewById<TextView>(R.id.label).text)
        form.assertResults(12)

        // The Advanced chip checked, then unchecked.
        fun advanced() = form.row(FilterKeys.DIFFICULTY).findViewById<ChipGroup>(R.id.chipGroup).getChildAt(2) as Chip
        advanced().performClick()
        // Advanced, or for all levels: boxing, aqua fitness and street soccer, and their copies.
        form.assertResults(6)
        assertTrue(AppStart.runUntil { advanced().isChecked })
        advanced().performClick()
        assertTrue(AppStart.runUntil { filter().difficulty == null })
        assertFalse(advanced().isChecked)
        form.assertResults(12)

        // The duration: up to 50 minutes (aqua fitness and swimming lessons), then the upper thumb slid back to 0.
        form.viewModel.postUpdate(0L, IntRangeFilterUpdate(0 to 50))
        form.assertResults(2)
        form.row(FilterKeys.ACTIVITY_DURATION).findViewById<RangeSlider>(R.id.slider).drag(50f, 0f)
        assertTrue(AppStart.runUntil { filter().activityDuration == null })
        assertEquals(form.getString(R.string.filter_item_duration_empty), form.row(FilterKeys.ACTIVITY_DURATION).findViewById<TextView>(R.id.value).text)
        form.assertResults(12)
    }

    @Test
    fun aPickedCircleAndADurationNarrowTheSearch() {
        val form = openForm()
        // Sessions of 70 to 90 minutes: the running group (75) in Utrecht and street soccer (90) in Rotterdam.
        form.viewModel.postUpdate(0L, IntRangeFilterUpdate(70 to 90))
        form.assertResults(2)

        form.row(FilterKeys.LOCATION).performClick()
        val picker = shown<FilterPickLocationFragment>()
        // A point picked in Utrecht's centre (as a tap on the map picks it), 5 km around it.
        picker.viewModel.range.value = Distance(52.0907, 5.1214, 5)
        picker.binding.btnApplyFilter.performClick()
        val back = shown<FilterActivitiesFragment>()
        back.assertResults(1)

        back.binding.btnShowResult.performClick()
        shown<SearchActivitiesFragment>()
        assertTrue(AppStart.runUntil { "Running group" in AppStart.texts(activity) })
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), texts.none { it.startsWith("Street soccer") || it.startsWith("Yoga") || it.startsWith("Boxing") })
    }
}
