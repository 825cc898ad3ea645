package app.adapterdelegate

import app.filter.model.KeyedValue

/**
 * Listen to click events from a specific filter element
 */
fun interface ElementListener<F : KeyedValue<*>, A> {
    /**
     * Called with the clicked element and the value that the holder passed to dispatchClick.
     */
    fun onEvent(filterElement: F, value: A)
}
