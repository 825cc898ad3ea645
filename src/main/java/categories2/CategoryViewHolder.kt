/*
 * Holds one category row's binding and attaches the shared click handler to its card once, at
 * construction, so rebinding a recycled holder does not attach it again.
 */
package categories2

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchBinding
import app.listeners2.setClickListener

class CategoryViewHolder(
    val binding: SwitchBinding,
    clickHandler: CategoriesAdapterClickHandler
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setClickListener(binding.card, clickHandler)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
