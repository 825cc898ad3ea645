/*
 * An event logged as filter_activities_apply_rating, sending the rating as an integer rating
 * parameter.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.RatingParam

class FilterApplyRatingEvent(rating: Int) :
    AnalyticsEvent(*arrayOf(RatingParam(rating))) {
    override val name = "filter_activities_apply_rating"
}
