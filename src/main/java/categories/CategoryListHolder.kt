package categories

import android.view.ViewGroup
import app.activity.model.Category
import app.ui.list.HorizontalListViewHolder

/**
 * Every holder gets its own CategoryAdapter sharing the same click callback.
 */
class CategoryListHolder(id: String, parent: ViewGroup, onItemClick: (Category) -> Unit) :
    HorizontalListViewHolder<CategoryAdapter>(id, parent, CategoryAdapter(onItemClick))
