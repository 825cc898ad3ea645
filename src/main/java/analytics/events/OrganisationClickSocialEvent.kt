/*
 * An event logged as organisation_click_social that sends organisation_name and social_name, where
 * social_name is taken from the SocialLink's name property.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.OrganisationParam
import analytics.events.AnalyticsSink.EventParam.SocialParam
import app.activity.model.SocialLink

class OrganisationClickSocialEvent(organisationName: String, socialLink: SocialLink) :
    AnalyticsEvent(
        *arrayOf(OrganisationParam(organisationName), SocialParam(socialLink))
    ) {
    override val name = "organisation_click_social"
}
