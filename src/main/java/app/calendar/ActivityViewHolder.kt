/*
 * Row holder keeping an activity item binding, registering the Int click callback on its root once
 * at construction, with view type 1.
 */
package app.calendar

import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityItemBinding
import app.listeners2.setClickListener

class ActivityViewHolder(
    val binding: ActivityItemBinding,
    clickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setClickListener(binding.root, clickListener)
    }

    companion object {
        const val VIEW_TYPE = 1
    }

}
