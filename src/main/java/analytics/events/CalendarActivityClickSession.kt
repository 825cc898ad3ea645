/*
 * Singleton analytics event with no parameters, reported under its fixed name.
 */
package analytics.events

object CalendarActivityClickSession : AnalyticsEvent() {
    override val name = "calendar_activity_click_session"
}
