/*
 * An event logged as filter_activities_apply_sports, with the given sport string sent under
 * sport_name.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.SportParam

class FilterSportsEvent(sport: String) :
    AnalyticsEvent(*arrayOf(SportParam(sport))) {
    override val name = "filter_activities_apply_sports"
}
