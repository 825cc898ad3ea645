/*
 * An event logged as activities_click_category, with the given category string sent as its only
 * parameter, category_name.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.CategoryParam

class ActivitiesClickCategoryEvent(category: String) :
    AnalyticsEvent(*arrayOf(CategoryParam(category))) {
    override val name = "activities_click_category"
}
