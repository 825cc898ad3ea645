/*
 * Maps a clicked position to the CalendarItem at that position in the adapter's current list. Any
 * other row type at that position fails the cast.
 */
package app.schedule.adapter

import app.activity.model.CalendarItem

class ItemClickFunction(private val adapter: ScheduleAdapter) :
    Function1<Int, Unit> {

    override fun invoke(position: Int) {
        adapter.onItemClick(adapter.currentList[position] as CalendarItem)
    }
}
