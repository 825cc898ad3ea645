/*
 * Gives a paged collection's page count, or zero when it has no pagination.
 */
package app.filter2

import nu.veldezo.shared.data.model.PagedCollection

object TotalPagesSelector : (PagedCollection<*>) -> Int {

    override fun invoke(collection: PagedCollection<*>): Int =
        collection.pagination?.pages ?: 0
}
