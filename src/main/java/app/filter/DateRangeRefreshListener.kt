/*
 * Behaves the same as DateRangeDisplayListener: it opens the picker at the current range and
 * dispatches whatever range is selected for its item.
 */
package app.filter

import app.filter.model.DateRangeItem
import java.time.LocalDate

class DateRangeRefreshListener(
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
