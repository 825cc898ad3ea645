/*
 * Snapshot the list renders from, holding the loading flag and the options.
 */
package app.filter.selectitems

import app.filter.model.FilterOption

data class FilterListState(val isLoading: Boolean, val options: List<FilterOption>)
