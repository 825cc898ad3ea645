/*
 * Diff rules for the sports list: two entries are the same sport when their ids match, and are
 * unchanged only when equals reports them equal.
 */
package app.onboarding

import androidx.recyclerview.widget.DiffUtil
import app.activity.model.Sport

class SportDiffCallback : DiffUtil.ItemCallback<Sport>() {
    override fun areItemsTheSame(oldItem: Sport, newItem: Sport): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Sport, newItem: Sport): Boolean {
        return oldItem == newItem
    }
}
