/*
 * An event logged as activities_click_upcoming_activity, with the given activity name sent as its
 * only parameter, activity_name.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.ActivityParam

class ActivitiesClickUpcomingEvent(activity: String) :
    AnalyticsEvent(*arrayOf(ActivityParam(activity))) {
    override val name = "activities_click_upcoming_activity"
}
