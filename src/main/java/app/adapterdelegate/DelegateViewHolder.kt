package app.adapterdelegate

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.filter.model.FilterItem
import app.filter.model.KeyedValue

@Suppress("unused")
abstract class DelegateViewHolder<F : KeyedValue<*>, A>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * DelegateAdapter assigns this when it creates the holder. While it is null, dispatchClick
     * does nothing.
     */
    var clickHandler: ((F, A) -> Unit)? = null

    /**
     * Click handler passed to bind that delivers the action on click
     */
    fun dispatchClick(filterElement: F, value: A) {
        clickHandler?.invoke(filterElement, value)
    }

    /**
     * Declared lateinit, so reading it before the adapter assigns it throws.
     */
    lateinit var eventListener: ((FilterItem<*>) -> Unit?)

    /**
     * Bind data from the item this ViewHolder represents
     */
    abstract fun bind(filterElement: F, value: A)
}
