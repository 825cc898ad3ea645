/*
 * Appends the next page of options for a query to the view model's current list and records the
 * following page, starting from an empty list when options is null.
 */
package app.filter.selectitems

import app.filter.model.FilterOption
import listeners.collectPaged
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel
import nu.veldezo.shared.data.model.PagedCollection

suspend fun FilterListViewModel.retrieveNextPage(query: String) = collectPaged(
    flow = repository.loadNextPage(filterConfig.filterOption, query),
    onSuccess = { paged: PagedCollection<FilterOption> ->
        nextPage = paged.nextPage()
        options.value = (options.value ?: emptyList()) + paged.items
    },
)
