/*
 * Holds the inflated binding for one activity row and attaches the click callback to its root view
 * once, at construction, through setClickListener; the adapter turns the reported Int back into an
 * activity.
 */
package app.activities.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemActivityBinding
import app.listeners2.setClickListener

class ActivityViewHolder(
    val binding: ItemActivityBinding,
    onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setClickListener(binding.root, onItemClick)
    }

    companion object {
        /**
         * The view is inflated without attaching to parent, because RecyclerView adds it itself.
         */
        fun create(parent: ViewGroup, onItemClick: (Int) -> Unit): ActivityViewHolder {
            val binding = ItemActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ActivityViewHolder(binding, onItemClick)
        }
    }
}
