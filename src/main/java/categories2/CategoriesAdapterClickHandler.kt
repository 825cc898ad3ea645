/*
 * Click callback that resolves an adapter position to its Category and forwards it to
 * onCategoryClick; rows that are not categories are ignored.
 */
package categories2

import app.activity.model.Category
import kotlin.jvm.internal.Lambda

class CategoriesAdapterClickHandler(val adapter: CategoriesAdapter) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(position: Int) {
        (adapter.currentList[position] as? Category)?.let(adapter.onCategoryClick)
    }
}
