package app.filter2

import java.time.LocalDate
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class DateRangeFilterUpdater(
	private val dateRange: Pair<LocalDate, LocalDate>?
) : Function1<MoveActivityFilter, MoveActivityFilter> {

	/**
	 * Returns a copy with only the date range replaced; a null range (the close icon) clears it.
	 */
	override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
		return existingFilter.copy(
			dateRange = dateRange
		)
	}

}
