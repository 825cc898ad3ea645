/*
 * Gives the page's total count, or 0 when pagination or its total is null.
 */
package app.filter2

import nu.veldezo.shared.data.model.PagedCollection

object PagedCollectionTotalExtractor : Function1<PagedCollection<*>, Int> {
    override fun invoke(it: PagedCollection<*>): Int = it.pagination?.total ?: 0
}
