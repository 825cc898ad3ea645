/*
 * An event logged as activityclick_show_all_activities with one activity_name parameter;
 * ActivityClickShowAllWithOrganisationEvent uses this same name.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.ActivityParam

class ActivityClickShowAllEvent(activity: String) :
    AnalyticsEvent(*arrayOf(ActivityParam(activity))) {
    override val name = "activityclick_show_all_activities"
}
