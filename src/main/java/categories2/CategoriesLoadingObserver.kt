/*
 * Mirrors the loading state into the swipe-refresh spinner, showing it while true and hiding it
 * when false.
 */
package categories2

import kotlin.jvm.internal.Lambda
import nu.veldezo.move.core.feature.categories.CategoriesFragment

class CategoriesLoadingObserver(private val fragment: CategoriesFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(loading: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = loading
    }
}
