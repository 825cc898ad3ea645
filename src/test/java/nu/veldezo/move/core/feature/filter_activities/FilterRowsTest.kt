/*
 * Builds each filter row through its factory inside a RecyclerView parent of a set-up activity. It
 * wires every holder so that value changes land in changes and open requests land in opened. It
 * then binds an item and a value, checks what the row shows, and simulates input. One test works
 * through all six rows in turn, so changes.last() and opened.last() always refer to the row just
 * exercised.
 */
package nu.veldezo.move.core.feature.filter_activities

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.ChipFilterViewHolder
import app.filter.ChipInputHolder
import app.filter.LocationFilterViewHolder
import app.filter.SliderFilterViewHolder
import app.filter.SwitchHolder
import app.filter.TextInputViewHolder
import app.filter.model.ChipInputItem
import app.filter.model.FilterOption
import app.filter.model.LocationItem
import app.filter.model.SliderItem
import app.filter.model.SportItem
import app.filter.model.SwitchItem
import app.filter.model.TextInputItem
import app.filter2.ChipInputViewHolderFactory
import app.filter2.PickLocationViewHolderFactory
import app.filter2.SliderViewHolderFactory
import app.filter2.SportSelectionViewHolderFactory
import app.filter2.TextInputViewHolderFactory
import app.filter2.ToggleFilterViewHolderFactory
import app.location.Distance
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.components.MoveChipInput
import nu.veldezo.move.core.components.MoveInput
import nu.veldezo.move.core.feature.filter_activities.form.models.SearchActivityClickIdentifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The form's rows, as the form's factories build them: each shows its value and reports a change of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterRowsTest {

    /**
     * A real AppCompatActivity built by Robolectric supplies the context the row views are created
     * with.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The parent handed to every factory. A layout manager is set so it acts as a working list.
     */
    private val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }

    /** The changes a row reports, as (item key, value). */
    private val changes = mutableListOf<Pair<FilterKeys, Any?>>()
    /**
     * Keys of the rows that asked to open a fuller chooser through eventListener, as opposed to
     * reporting a value.
     */
    private val opened = mutableListOf<FilterKeys>()

    /**
     * Attaches both recorders to any delegate holder and returns the holder itself, so it chains
     * after a factory call.
     */
    private fun <H : app.adapterdelegate.DelegateViewHolder<*, *>> H.wired() = apply {
        // Records the bound item's key with the value the row reports.
        clickHandler = { item, value -> changes += item.key to value }
        // Records only the key; an open request carries no value.
        eventListener = { opened += it.key }
    }

    @Test
    fun rowsShowTheirValueAndReportChanges() {
        // The factory is given the holder type and returns a function that builds the holder for a
        // parent.
        val query = TextInputViewHolderFactory(TextInputViewHolder)(parent).wired()
        query.bind(TextInputItem(FilterKeys.QUERY, "yoga", R.drawable.ic_search), "yoga")
        val input = query.itemView as MoveInput
        assertEquals("yoga", input.text.toString())
        // Typing is simulated by setting the text. The change is expected at once, because the
        // next line checks it with no waiting.
        input.setText("run")
        assertEquals(FilterKeys.QUERY to "run", changes.last())

        val sports = SportSelectionViewHolderFactory(ChipFilterViewHolder)(parent).wired()
        val yoga = FilterOption(1, "Yoga", null, false)
        // Both options on the item are unselected. The bound value marks Yoga as selected, so the
        // checked state follows the value, not the item.
        sports.bind(SportItem(FilterKeys.SPORT, null, listOf(yoga, FilterOption(2, "Running", null, false))), listOf(yoga.copy(selected = true)))
        val chips = sports.itemView.findViewById<ChipGroup>(R.id.chipGroup)
        // Two sports and the chip that opens the full list.
        assertEquals(3, chips.childCount)
        // The first chip is checked from the bound value.
        assertEquals(true, (chips.getChildAt(0) as Chip).isChecked)
        (chips.getChildAt(1) as Chip).isChecked = true
        // Checking the second chip reports the whole option list. Ids 1 and 2 are both selected,
        // so the earlier choice is kept.
        assertEquals(listOf(1, 2), (changes.last().second as List<*>).map { (it as FilterOption) }.filter { it.selected }.map { it.id })
        // The third chip opens the full list. It goes through eventListener, not clickHandler.
        chips.getChildAt(2).performClick()
        assertEquals(FilterKeys.SPORT, opened.last())

        val organisations = ChipInputViewHolderFactory(ChipInputHolder)(parent).wired()
        val golf = FilterOption(2, "Zwemclub De Golf", null, true)
        organisations.bind(ChipInputItem(FilterKeys.ORGANISATIONS, SearchActivityClickIdentifier.ORGANISATIONS, listOf(golf),
            R.string.filter_item_organisations_title, R.string.filter_select_items_choose_organisations), listOf(golf))
        val chipInput = organisations.itemView as MoveChipInput
        // A click anywhere on the chip input asks to open the organisation chooser.
        chipInput.performClick()
        assertEquals(FilterKeys.ORGANISATIONS, opened.last())

        val location = PickLocationViewHolderFactory(LocationFilterViewHolder)(parent).wired()
        // The row shows the radius through a formatted string resource, here with 10.
        location.bind(LocationItem(FilterKeys.LOCATION, SearchActivityClickIdentifier.LOCATION, Distance(52.0, 5.0, 10)), Distance(52.0, 5.0, 10))
        assertEquals(activity.getString(R.string.filter_item_location_result, 10), (location.itemView as MoveInput).text.toString())

        val age = SliderViewHolderFactory(SliderFilterViewHolder)(parent).wired()
        age.bind(SliderItem(FilterKeys.AGE, 30), 30)
        // The value text is the number, a space, then the unit string.
        assertEquals("30 " + activity.getString(R.string.filter_item_age_unit), age.itemView.findViewById<TextView>(R.id.value).text)

        val disability = ToggleFilterViewHolderFactory(SwitchHolder)(parent).wired()
        // Bound with a null value, the switch starts without a value. Turning it on then reports
        // true.
        disability.bind(SwitchItem(FilterKeys.IS_SUITABLE_FOR_DISABILITY, null), null)
        disability.itemView.findViewById<SwitchMaterial>(R.id.toggle).isChecked = true
        assertEquals(FilterKeys.IS_SUITABLE_FOR_DISABILITY to true, changes.last())
    }
}
