/*
 * Gives a view holder its item view's context and click listeners that pass
 * bindingAdapterPosition, read at click time rather than bind time, so it may be NO_POSITION.
 */
package app.listeners2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.itemContext: Context get() = itemView.context

fun RecyclerView.ViewHolder.setClickListener(view: View, onClick: (position: Int) -> Unit) {
    view.setOnClickListener { onClick(bindingAdapterPosition) }
}

fun RecyclerView.ViewHolder.setItemClickListener(onClick: (position: Int) -> Unit) {
    itemView.setOnClickListener { onClick(bindingAdapterPosition) }
}
