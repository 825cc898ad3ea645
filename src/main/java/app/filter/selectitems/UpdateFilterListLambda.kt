/*
 * Turns a FilterListState into the adapter's row list and submits it. While loading, only the
 * "LOADING" marker is shown. Otherwise the options or an "EMPTY" marker are shown, followed by
 * "LOAD_NEXT" whenever the view model still has a nextPage. Example: three options with more pages
 * give four rows.
 */
package app.filter.selectitems

import nu.veldezo.move.core.feature.filter_activities.select_items.FilterSelectItemsFragment

class UpdateFilterListLambda(
    private val fragment: FilterSelectItemsFragment,
) : (FilterListState) -> Unit {

    override fun invoke(state: FilterListState) {
        val data = mutableListOf<Any>()

        val adapter = fragment.adapter
        val options = state.options
        // The more-pages flag comes from the view model, not from state, so it reflects whatever
        // nextPage holds when this runs.
        val hasMorePages = fragment.viewModel.nextPage != null

        when {
            state.isLoading -> data.add("LOADING")

            else -> {
                when {
                    options.isEmpty() -> data.add("EMPTY")
                    else -> data.addAll(options)
                }

                // An empty result can still end with "LOAD_NEXT", giving "EMPTY" followed by a
                // loading row.
                if (hasMorePages) {
                    data.add("LOAD_NEXT")
                }
            }
        }

        adapter.submitList(data)
    }
}
