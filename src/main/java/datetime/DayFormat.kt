package datetime

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The full name of [day] in the current locale, capitalised ("Monday", "Maandag"). */
fun formatDay(day: DayOfWeek): String =
    day.getDisplayName(TextStyle.FULL, Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
