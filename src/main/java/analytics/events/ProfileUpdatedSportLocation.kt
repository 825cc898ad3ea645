/*
 * Analytics event carrying a nullable TrainingLocation, passed directly to LocationParam as its
 * only parameter.
 */
package analytics.events

import nu.veldezo.move.core.data.model.dto.TrainingLocation

class ProfileUpdatedSportLocation(location: TrainingLocation?) :
    AnalyticsEvent(AnalyticsSink.EventParam.LocationParam(location)) {
    override val name = "profile_updated_sport_location"
}
