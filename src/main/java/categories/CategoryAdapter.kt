/*
 * Horizontal list of category tiles that can also show an empty-state cell. A Category item gets
 * view type 1 and a CategoryViewHolder. Any other item, such as the "EMPTY" placeholder that
 * ActivitiesListAdapter submits, gets -1 and an EmptyStateViewHolder. Clicks go through
 * ItemClickLambda, which reads items back by position through the public getItem override.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.Category
import app.binding.ItemCategoryBinding
import app.ui.list.EmptyStateViewHolder
import coil.load
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.general.EmptyStateConfig

class CategoryAdapter(val onItemClick: (Category) -> Unit) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is Category) 1 else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val category = getItem(position) as Category
            holder.binding.apply {
                // One line per word, at most two.
                val wordCount = category.name.count { it == ' ' } + 1
                tvCategoryName.maxLines = minOf(wordCount, 2)
                tvCategoryName.text = category.name
                tvCategoryImage.load(category.url)
            }
            return
        } else if (holder is EmptyStateViewHolder) {
            // Every empty cell shows the same categories-empty description.
            holder.bind(descriptionRes = R.string.activities_categories_empty_description)
            return
        }
    }

    /**
     * Only -1 builds an empty state; every other type, in practice 1, builds a category tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> EmptyStateViewHolder.create(parent as RecyclerView, EmptyStateConfig.HORIZONTAL)

            else -> CategoryViewHolder(binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClickListener = ItemClickLambda(this))
        }
    }

    // Public so that ItemClickLambda can look up the clicked item.
    public override fun getItem(position: Int): Any = super.getItem(position)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Non-Category items such as the placeholder never match, even each other, so
                // switching between an empty and a filled list removes and inserts rows rather
                // than changing them.
                return oldItem is Category && newItem is Category && oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Relies on Category's equals to decide whether a tile needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
