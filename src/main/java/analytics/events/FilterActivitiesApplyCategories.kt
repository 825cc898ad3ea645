/*
 * Analytics event carrying one category string as its only parameter.
 */
package analytics.events

class FilterActivitiesApplyCategories(category: String) :
    AnalyticsEvent(AnalyticsSink.EventParam.CategoryParam(category)) {
    override val name = "filter_activities_apply_categories"
}
