/*
 * A singleton event with no parameters, logged under the name activities_click_category_see_all.
 */
package analytics.events

object ActivitiesClickCategorySeeAllEvent :
    AnalyticsEvent(*emptyArray()) {
    override val name = "activities_click_category_see_all"
}
