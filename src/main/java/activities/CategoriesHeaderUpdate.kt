/*
 * Builds the categories section as two rows: a header, then the whole category list as one row.
 * The header stays even for an empty list, but its action text appears only when categories exist.
 */
package activities

import app.ui.list.ListHeader
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment

class CategoriesHeaderUpdate(private val fragment: ActivitiesFragment) : (List<Any?>) -> Unit {
    override fun invoke(categories: List<Any?>) = with(fragment) {
        val items = mutableListOf<Any>()
        items += ListHeader(
            R.string.activities_categories_header,
            if (categories.isNotEmpty()) R.string.activities_categories_header_action else null
        )
        // The whole category list is a single row of the adapter
        items.add(categories)
        categoriesAdapter.submitList(items)
    }
}
