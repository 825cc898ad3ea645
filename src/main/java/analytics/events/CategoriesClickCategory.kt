/*
 * Analytics event carrying the given category string as its only parameter.
 */
package analytics.events

class CategoriesClickCategory(category: String) :
    AnalyticsEvent(AnalyticsSink.EventParam.CategoryParam(category)) {
    override val name = "categories_clickCategory"
}
