/*
 * Saves the given filter through the view model's filter repository and returns nothing.
 */
package search.activities.work

import nu.veldezo.move.core.data.model.dto.SaveableFilter
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel

suspend fun SearchActivitiesViewModel.SaveFilterCoroutine(filter: SaveableFilter) {
    filterRepository.saveFilter(filter)
}
