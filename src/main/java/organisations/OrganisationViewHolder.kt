/*
 * Holds an organisation row's binding and wires its click listener once, at creation, to the
 * adapter's ItemClickLambda.
 */
package organisations

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import app.listeners2.setItemClickListener

class OrganisationViewHolder(
    val binding: ItemCategoryBinding,
    clickListener: ItemClickLambda
) : RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClickListener(clickListener)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
