/*
 * Analytics event reporting a Sport by its name string, not the object.
 */
package analytics.events

import app.activity.model.Sport

class ProfileUpdatedPreferredSport(sport: Sport) :
    AnalyticsEvent(AnalyticsSink.EventParam.SportParam(sport.name)) {
    override val name = "profile_updated_preferred_sport"
}
