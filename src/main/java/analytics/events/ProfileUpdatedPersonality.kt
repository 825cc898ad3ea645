/*
 * Analytics event carrying a nullable SportPersonality, passed straight to PersonalityParam as its
 * only parameter.
 */
package analytics.events

import nu.veldezo.move.core.data.model.dto.SportPersonality

class ProfileUpdatedPersonality(personality: SportPersonality?) :
    AnalyticsEvent(AnalyticsSink.EventParam.PersonalityParam(personality)) {
    override val name = "profile_updated_personality"
}
