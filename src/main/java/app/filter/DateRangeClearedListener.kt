/*
 * A button callback that ignores which button was pressed and dispatches a null range for its
 * item, which clears the selection.
 */
package app.filter

import app.filter.model.DateRangeItem

class DateRangeClearedListener(
	private val owner: DateRangeFilterViewHolder,
	private val item: DateRangeItem,
) : (Int) -> Unit {

	override fun invoke(button: Int) {
		owner.dispatchClick(item, null)
	}
}
