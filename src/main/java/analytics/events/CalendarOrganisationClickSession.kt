/*
 * Singleton analytics event with no parameters, reported under a fixed name.
 */
package analytics.events

object CalendarOrganisationClickSession : AnalyticsEvent() {
    override val name = "calendar_organisation_click_session"
}
