/*
 * Loads the first page of options for a query, replacing any earlier options, and forwards loading
 * changes to isLoading so the list can show its spinner.
 */
package app.filter.selectitems

import app.filter.model.FilterOption
import listeners.collectPaged
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel
import nu.veldezo.shared.data.model.PagedCollection

suspend fun FilterListViewModel.retrieveOptions(query: String) = collectPaged(
    flow = repository.loadFirstPage(filterConfig.filterOption, query),
    onLoading = isLoading::emit,
    onSuccess = { paged: PagedCollection<FilterOption> ->
        nextPage = paged.nextPage()
        options.value = paged.items
    },
)
