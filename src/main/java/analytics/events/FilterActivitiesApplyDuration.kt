/*
 * Analytics event carrying minimum and maximum duration together in one DurationParam.
 */
package analytics.events

class FilterActivitiesApplyDuration(minDuration: Int, maxDuration: Int) :
    AnalyticsEvent(AnalyticsSink.EventParam.DurationParam(minDuration, maxDuration)) {
    override val name = "filter_activities_apply_duration"
}
