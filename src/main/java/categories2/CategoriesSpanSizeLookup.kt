/*
 * Gives each category cell one column and makes INVALID_TYPE (-1) rows, the loading row, span the
 * whole spanCount, such as all 3 columns of a 3-column grid.
 */
package categories2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.move.core.feature.categories.CategoriesFragment

class CategoriesSpanSizeLookup(
    private val fragment: CategoriesFragment,
    private val manager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val viewType = fragment.adapter.getItemViewType(position)
        return if (viewType == RecyclerView.INVALID_TYPE) manager.spanCount else 1
    }
}
