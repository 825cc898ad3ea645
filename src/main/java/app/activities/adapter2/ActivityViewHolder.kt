/*
 * Binds one activity row, which shows either the upcoming activity or an empty hint whose texts
 * follow the login state. The click handler comes in at construction, so the adapter decides what
 * a tap does and this holder only toggles whether the row can be tapped. The static create
 * inflates the binding without attaching it, leaving attachment to the RecyclerView.
 */
package app.activities.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.CalendarItem
import app.binding.ItemMyActivityBinding
import app.listeners2.setItemClickListener
import nu.veldezo.move.blijvansport.R

class ActivityViewHolder(val binding: ItemMyActivityBinding, clickHandler: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClickListener(clickHandler)
    }

    // Shows the upcoming activity, or a hint that depends on the login state
    fun bind(loggedIn: Boolean, item: CalendarItem?) {
        binding.layoutNoActivity.isVisible = item == null
        binding.layoutActivity.isVisible = item != null
        // Signed out, even the empty row stays tappable so a tap can prompt sign-in; signed in,
        // only a row with an activity is tappable.
        binding.root.isClickable = !loggedIn || item != null
        val message = if (loggedIn) R.string.my_activity_no_activity_message
        else R.string.my_activity_no_activity_message_not_logged_in
        val plan = if (loggedIn) R.string.my_activity_no_activity_plan
        else R.string.my_activity_no_activity_plan_not_logged_in
        binding.tvNoActivityMessage.setText(message)
        binding.tvNoActivityCTA.setText(plan)
        // Activity fields are written only when an item exists; otherwise the empty layout covers
        // them.
        if (item != null) {
            binding.tvUpcomingActivityName.text = item.activity
            binding.tvUpcomingActivityOrganisation.text = item.organisation
            binding.dtCardActivityTime.updateDateTime(item.startTime, item.endTime)
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickHandler: (Int) -> Unit): ActivityViewHolder {
            val binding = ItemMyActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ActivityViewHolder(binding, clickHandler)
        }
    }
}
