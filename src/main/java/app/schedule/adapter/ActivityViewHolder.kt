/*
 * Holds a calendar activity card and wires its click callback once, when the holder is created.
 */
package app.schedule.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.listeners2.setItemClickListener

@Suppress("unused")
class ActivityViewHolder(val binding: CardBinding, onItemClick: ItemClickFunction) :
    RecyclerView.ViewHolder(binding.rootView) {

    init {
        setItemClickListener(onItemClick)
    }

    companion object {
        /**
         * Must stay distinct from the other schedule row types.
         */
        const val viewType = 1
    }
}
