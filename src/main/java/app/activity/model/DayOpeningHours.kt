package app.activity.model

/** One day of opening hours: the day's name and its periods ("09:00 - 17:00"), none when closed. */
data class DayOpeningHours(
    val day: String,
    val values: List<String>,
)
