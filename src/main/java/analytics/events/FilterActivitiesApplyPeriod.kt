/*
 * Analytics event carrying a start and an end, either possibly null.
 */
package analytics.events

class FilterActivitiesApplyPeriod(start: String?, end: String?) :
    AnalyticsEvent(AnalyticsSink.EventParam.PeriodParam(start, end)) {
    override val name = "filter_activities_apply_period"
}
