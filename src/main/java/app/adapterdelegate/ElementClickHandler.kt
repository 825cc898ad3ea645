package app.adapterdelegate

import app.filter.model.KeyedValue

/**
 * Internal click listener to delegate events from the ViewHolder to the correct [ElementListener]
 */
internal class ElementClickHandler(val listener: ElementListener<KeyedValue<*>, Any?>?) :
    Function2<KeyedValue<*>, Any?, Unit> {

    override fun invoke(filterElement: KeyedValue<*>, value: Any?) {
        // A null listener turns the click into a no-op, so delegates without a listener can still
        // dispatch clicks.
        listener?.onEvent(filterElement, value)
    }
}
