/*
 * Shows KeyedValue items by choosing, for each item's exact runtime class, a view holder factory
 * and an optional listener registered beforehand. The class's index in registration order is the
 * view type that links getItemViewType to onCreateViewHolder.
 */
package app.adapterdelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterItem
import app.filter.model.KeyedValue

class DelegateAdapter(val eventListener: (FilterItem<*>) -> Unit?) :
    ListAdapter<KeyedValue<*>, RecyclerView.ViewHolder>(ElementDiffCallbacks.callback) {

    /**
     * The index in this list is the view type: the first registered class is 0 and the next is 1.
     * A class registered twice keeps only its first index.
     */
    private val viewTypes = mutableListOf<Class<*>>()
    private val factories = HashMap<Class<*>, (ViewGroup) -> DelegateViewHolder<*, *>>()
    private val listeners = HashMap<Class<*>, ElementListener<*, *>>()

    fun <F : KeyedValue<*>, A> registerDelegate(
        clazz: Class<F>,
        factory: (ViewGroup) -> DelegateViewHolder<F, A>,
        listener: ElementListener<*, *>?
    ) {
        // Register view type for this clazz
        viewTypes.add(clazz)

        // Register the factory for this view type
        factories[clazz] = factory

        // With no listener, the holder gets a click handler that wraps null, so its clicks do
        // nothing.
        if (listener != null) {
            listeners[clazz] = listener
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = getItem(position)::class.java
        // This is an exact class match, so a subclass of a registered class is not found.
        val index = viewTypes.indexOf(type)
        if (index == -1) throw NotImplementedError("Nothing implemented to handle: ${type.simpleName}")
        return index
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DelegateViewHolder<KeyedValue<*>, Any?>).bind(
            item,
            item.value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = viewTypes[viewType]
        // The cast is unchecked because generics are erased at runtime. It is correct only because
        // each class was registered with its own factory.
        val viewHolder = factories[type]?.invoke(parent) as DelegateViewHolder<KeyedValue<*>, Any?>?
            ?: throw NotImplementedError("Nothing implemented to handle: ${type.simpleName}")

        val listener = listeners[type] as? ElementListener<KeyedValue<*>, Any?>
        viewHolder.clickHandler = ElementClickHandler(listener)
        viewHolder.eventListener = eventListener
        return viewHolder
    }
}
