/*
 * Holder for one category tile; on creation it attaches the position-based ItemClickLambda to the
 * tile's root view through setClickListener.
 */
package categories

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import app.listeners2.setClickListener

class CategoryViewHolder(val binding: ItemCategoryBinding, onItemClickListener: ItemClickLambda) : RecyclerView.ViewHolder(binding.root) {

    init {
        setClickListener(binding.root, onItemClickListener)
    }

    companion object {
        const val position = 0
    }
}
