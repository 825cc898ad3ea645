/*
 * Parameterless singleton analytics event; only its fixed name is reported.
 */
package analytics.events

object CalendarPersonalClickSession : AnalyticsEvent() {
    override val name = "calendar_personal_click_session"
}
