/*
 * Analytics event carrying one integer age as its only parameter.
 */
package analytics.events

class FilterActivitiesApplyAge(age: Int) :
    AnalyticsEvent(AnalyticsSink.EventParam.AgeParam(age)) {
    override val name = "filter_activities_apply_age"
}
