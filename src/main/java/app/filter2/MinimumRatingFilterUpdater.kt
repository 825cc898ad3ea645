/*
 * Returns a copy of the filter with only minimumRating replaced; passing null sets that field to
 * null.
 */
package app.filter2

import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class MinimumRatingFilterUpdater(
	private val minimumRating: Int?
) : Function1<MoveActivityFilter, MoveActivityFilter> {

	override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
		return existingFilter.copy(
			minimumRating = minimumRating
		)
	}
}
