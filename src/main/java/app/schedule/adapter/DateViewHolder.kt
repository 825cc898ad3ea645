/*
 * Holds the text view of a date header row in the schedule list.
 */
package app.schedule.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameTextBinding

@Suppress("unused")
class DateViewHolder(val binding: FrameTextBinding) :
    RecyclerView.ViewHolder(binding.view) {

    companion object {
        const val viewType = 2
    }
}
