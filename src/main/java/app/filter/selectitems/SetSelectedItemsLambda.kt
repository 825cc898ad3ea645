/*
 * Copies the currently saved selection for the configured filter kind (sports, categories or
 * organisations) from the first value of the activity filter into selectedItems. The filter value
 * is cast to MoveActivityFilter, and a null list is stored as empty.
 */
package app.filter.selectitems

import flowutils.firstValue
import nu.veldezo.move.core.data.model.dto.FilterListOption
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel

suspend fun FilterListViewModel.setSelectedItems() {
    val filter = firstValue(activityFilterRepository.filter) as MoveActivityFilter

    // The when covers all three FilterListOption values with no else branch.
    val selectedItems = when (filterConfig.filterOption) {
        FilterListOption.SPORT -> filter.sports
        FilterListOption.CATEGORY -> filter.categories
        FilterListOption.ORGANISATION -> filter.organisations
    }

    this.selectedItems.value = selectedItems ?: emptyList()
}
