/*
 * Flattens received calendar days into the mixed rows the fragment's adapter shows, or into a
 * single empty-state row when no days arrive, then submits that list.
 */
package schedule

import app.activity.model.CalendarDayItems
import app.ui.list.ListEmptyState
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.schedule.ScheduleFragment

class ScheduleItemsObserver(private val fragment: ScheduleFragment) : (List<CalendarDayItems>) -> Unit {

    override fun invoke(items: List<CalendarDayItems>) {
        val result = with(fragment) {
            // Read once per update, so the loading row follows whatever token the most recent page
            // fetch stored.
            val hasNextPage = viewModel.nextPageToken != null
            buildList<Any> {
                if (items.isEmpty()) {
                    add(
                        ListEmptyState(
                            titleRes = R.string.calendar_no_activities_other_day_title,
                            descriptionRes = R.string.activities_all_empty_description
                        )
                    )
                } else {
                    // Each day header is followed by the sessions of that day
                    addAll(buildList<Any> {
                        items.forEach { day ->
                            add(day.date)
                            addAll(day.sessions)
                        }
                    })

                    // Appended only after real rows; for example two days of three sessions each
                    // give eight rows, and nine with this marker.
                    if (hasNextPage) add("LOADING")
                }
            }
        }
        fragment.adapter.submitList(result)
    }
}
