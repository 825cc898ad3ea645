/*
 * A button callback that opens the owner's date range picker at the current start and end, either
 * of which may be null, and dispatches the chosen range for the item.
 */
package app.filter

import app.filter.model.DateRangeItem
import java.time.LocalDate

class DateRangeDisplayListener(
	private val owner: DateRangeFilterViewHolder,
	private val range: Pair<LocalDate?, LocalDate?>?,
	private val item: DateRangeItem,
) : (Int) -> Unit {

	override fun invoke(button: Int) {
		owner.showDateRangePicker(range?.first, range?.second) { selectedRange ->
			owner.dispatchClick(item, selectedRange)
		}
	}
}
