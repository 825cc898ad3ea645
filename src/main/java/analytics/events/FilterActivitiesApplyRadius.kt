/*
 * Analytics event carrying one integer radius as its only parameter.
 */
package analytics.events

class FilterActivitiesApplyRadius(radius: Int) :
    AnalyticsEvent(AnalyticsSink.EventParam.RadiusParam(radius)) {
    override val name = "filter_activities_apply_radius"
}
