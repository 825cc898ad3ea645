/*
 * Analytics event carrying a nullable activity id as its only parameter.
 */
package analytics.events

class SessionClickAddToCalendar(activityId: String?) :
    AnalyticsEvent(AnalyticsSink.EventParam.ActivityParam(activityId)) {
    override val name = "session_click_add_to_calendar"
}
