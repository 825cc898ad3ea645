/*
 * Replaces one option list of an activity filter with a new list, choosing the list by the chip
 * input's key.
 */
package app.filter2

import app.filter.model.ChipInputItem
import app.filter.model.FilterOption
import nu.veldezo.move.core.feature.filter_activities.FilterKeys
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class FilterKeyUpdate(
    private val key: ChipInputItem,
    private val items: List<FilterOption>,
) : (MoveActivityFilter) -> MoveActivityFilter {

    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        // CATEGORIES sets categories and ORGANISATIONS sets organisations. Either list is replaced
        // whole, not merged.
        return when (key.key) {
            FilterKeys.CATEGORIES -> {
                existingFilter.copy(categories = items)
            }
            FilterKeys.ORGANISATIONS -> {
                existingFilter.copy(organisations = items)
            }
            else -> {
                // Any other key returns the same instance, so a StateFlow holding it sees no
                // change.
                existingFilter
            }
        }
    }
}
