/*
 * Pairs one calendar date with the list of items for it.
 */
package app.activity.model

import java.time.LocalDate

data class CalendarDayItems(
    val date: LocalDate,
    val sessions: List<CalendarItem>,
)
