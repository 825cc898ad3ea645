/*
 * Maps a clicked position back to its item and calls the click callback only when that item is a
 * Category; other items are ignored.
 */
package categories

import app.activity.model.Category

class ItemClickLambda(val adapter: CategoryAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.getItem(position)
        if (item is Category) {
            adapter.onItemClick(item)
        }
    }
}
