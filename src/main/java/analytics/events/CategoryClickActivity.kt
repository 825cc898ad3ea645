/*
 * Analytics event with two parameters, category first, then an activity id that may be null.
 */
package analytics.events

class CategoryClickActivity(category: String, activityId: String?) :
    AnalyticsEvent(
        AnalyticsSink.EventParam.CategoryParam(category),
        AnalyticsSink.EventParam.ActivityParam(activityId)
    ) {
    override val name = "category_click_activity"
}
