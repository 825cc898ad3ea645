/*
 * Submits each new categories list to the adapter and appends the "LOADING" marker row only when
 * the list is non-empty and the view model's categoryId, set from the next page, is non-null.
 */
package categories2

import kotlin.jvm.internal.Lambda
import nu.veldezo.move.core.feature.categories.CategoriesFragment

class CategoriesListObserver(private val fragment: CategoriesFragment) : Lambda<Unit>(1),
    Function1<List<Any>, Unit> {

    override fun invoke(categories: List<Any>) {
        val adapter = fragment.adapter
        val isLoadingMore = fragment.viewModel.categoryId != null

        val items = buildList {
            addAll(categories)
            if (categories.isNotEmpty() && isLoadingMore) {
                add("LOADING")
            }
        }

        adapter.submitList(items)
    }
}
