/*
 * A singleton event with no parameters, logged under the name activities_click_calendar.
 */
package analytics.events

object ActivitiesClickCalendarEvent : AnalyticsEvent(*emptyArray()) {
    override val name = "activities_click_calendar"
}
