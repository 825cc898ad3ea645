/*
 * Rebuilds the opening-hours sheet's content container from a list of days. It adds one
 * OpeningHoursDayView per day, in list order, so it can be passed wherever a list callback is
 * expected.
 */
package openinghours

import app.activity.model.DayOpeningHours as OpeningHoursDay
import app.inputs.OpeningHoursDayView
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursBottomSheetDialog

class OpeningHoursListRenderer(val dialog: OpeningHoursBottomSheetDialog) : (List<OpeningHoursDay>?) -> Unit {

    override fun invoke(days: List<OpeningHoursDay>?) {
        with(dialog.binding) {
            // A null list is treated as empty, which leaves the sheet with no rows.
            val openingHours = days ?: listOf()

            // Old rows are removed first so that repeated calls do not stack duplicate rows.
            content.removeAllViews()
            openingHours.forEachIndexed { index, item ->
                val dayView = OpeningHoursDayView(dialog.requireContext()).apply {
                    day = item.day
                    // Only the last row gets hasNext false: with three days, indexes 0 and 1 give
                    // true and index 2 gives false.
                    hasNext = index != openingHours.lastIndex
                    values = item.values
                }
                content.addView(dayView)
            }
        }
    }
}
