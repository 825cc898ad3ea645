/*
 * Feeds a RecyclerView a mixed list of ListHeader and CalendarItem rows, picking the row type per
 * item and binding each through its view holder. The loggedIn flag is shared by binding and
 * clicking: a tap on an activity row calls onLoginRequired while signed out, otherwise onItemClick
 * with the item at that position. Diffing treats any two items of the same class as one row and
 * compares their contents with equals.
 */
package app.activities.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.CalendarItem
import app.ui.list.ListHeader
import app.ui.list.ListHeaderViewHolder

class ActivitiesAdapter(
    val onItemClick: (CalendarItem) -> Unit,
    val onLoginRequired: () -> Unit,
    val onPlanActivity: () -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read at bind and click time; a change binds the rows again (a sign-in that leaves the list as
     * it was still changes the empty row's texts).
     */
    var loggedIn = false
        set(value) {
            // Compare before assigning so that only a real change rebinds every row.
            val changed = field != value
            field = value
            if (changed) notifyDataSetChanged()
        }

    // 1: list header, 2: activity item
    override fun getItemViewType(position: Int) =
        if (getItem(position) is ListHeader) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ActivityViewHolder) {
            // Any item that is neither a header nor a CalendarItem binds as the empty row.
            val activityItem = item as? CalendarItem
            holder.bind(loggedIn, activityItem)
        } else if (holder is ListHeaderViewHolder) {
            holder.bind(item as ListHeader)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder =
        if (itemViewType == 2) ActivityViewHolder.create(parent) { position ->
            if (!loggedIn) onLoginRequired()
            else (getItem(position) as? CalendarItem)?.let { onItemClick(it) }
        }
        else ListHeaderViewHolder.ListHeaderFactory.create(parent as RecyclerView, onPlanActivity)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            // Since equal classes mean the same row, an edited item is redrawn in place rather
            // than removed and inserted.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem.javaClass == newItem.javaClass

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
