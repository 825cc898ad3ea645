/*
 * Sets the search query of an activity filter to the given text as is, keeping all other fields.
 */
package app.filter2

import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class SearchTextFilterUpdate(
    private val text: String,
) : (MoveActivityFilter) -> MoveActivityFilter {

    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        return existingFilter.copy(query = text)
    }
}
