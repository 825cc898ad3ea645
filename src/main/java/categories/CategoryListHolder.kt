/*
 * Row holder that hosts a horizontal list backed by a new CategoryAdapter, forwarding the id and
 * click callback it was given.
 */
package categories

import androidx.recyclerview.widget.RecyclerView
import app.activity.model.Category
import app.ui.list.HorizontalListViewHolder

class CategoryListHolder(id: String, parent: RecyclerView, onItemClick: (Category) -> Unit) :
    HorizontalListViewHolder<CategoryAdapter>(id, parent, CategoryAdapter(onItemClick))
