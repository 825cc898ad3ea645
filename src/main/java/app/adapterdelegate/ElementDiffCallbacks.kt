/*
 * Tells DiffUtil how to compare KeyedValue rows for DelegateAdapter.
 */
package app.adapterdelegate

import androidx.recyclerview.widget.DiffUtil
import app.filter.model.KeyedValue

object ElementDiffCallbacks {
    val callback = object : DiffUtil.ItemCallback<KeyedValue<*>>() {
        override fun areItemsTheSame(oldItem: KeyedValue<*>, newItem: KeyedValue<*>): Boolean {
            // Any two items of one class count as the same row, so differences between them show
            // up only through areContentsTheSame.
            return oldItem.javaClass == newItem.javaClass
        }

        override fun areContentsTheSame(oldItem: KeyedValue<*>, newItem: KeyedValue<*>): Boolean {
            return oldItem == newItem
        }
    }
}
