/*
 * Outer list for the activities screen, mixing header rows with rows that each hold a horizontal
 * list of categories. Items are typed Any: a ListHeader gets view type 1, and any other item is
 * treated as a List<Category> with type 2 and is shown through a CategoryListHolder's inner
 * CategoryAdapter. adapterId is a random UUID fixed for each adapter instance and is handed to
 * every CategoryListHolder.
 */
package categories

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.Category
import app.ui.list.ListHeader
import app.ui.list.ListHeaderViewHolder
import app.ui.recycler.RestorableListAdapter
import java.util.UUID

class ActivitiesListAdapter(val onHeaderAction: () -> Unit, val onItemClick: (Category) -> Unit) : RestorableListAdapter<Any, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    val adapterId = UUID.randomUUID().toString()

    /**
     * Type 2 is the only one onCreateViewHolder maps to a category row; every other type builds a
     * header.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListHeader -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        when (holder) {
            is CategoryListHolder -> {
                @Suppress("UNCHECKED_CAST")
                (item as List<Category>).let {
                    // A single placeholder item makes the inner adapter show its empty state.
                    if (it.isEmpty()) {
                        holder.adapter.submitList(listOf("EMPTY"))
                    } else {
                        holder.adapter.submitList(it)
                    }
                }
            }

            is ListHeaderViewHolder -> {
                holder.bind(item as ListHeader)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // onCreateViewHolder receives the RecyclerView itself as parent, so the cast holds.
            2 -> CategoryListHolder(adapterId, parent as RecyclerView, onItemClick)
            else -> ListHeaderViewHolder.ListHeaderFactory.create(parent as RecyclerView, onHeaderAction)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Items count as the same when their classes match. A ListHeader and a
                // List<Category> never match, but two category lists always do, so a changed list
                // rebinds in place instead of being removed and inserted.
                return oldItem::class.java == newItem::class.java
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Lists compare element by element, so a new list with equal categories is not
                // rebound.
                return oldItem == newItem
            }
        }
    }
}
