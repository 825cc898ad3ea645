/*
 * An event logged as activities_click_recommended_activity, with the given activity name sent as
 * its only parameter, activity_name.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.ActivityParam

class ActivitiesClickRecommendedEvent(activity: String) :
    AnalyticsEvent(*arrayOf(ActivityParam(activity))) {
    override val name = "activities_click_recommended_activity"
}
