/*
 * An event logged as organisation_click_contact_website, with the given organisation name as its
 * only parameter.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.OrganisationParam

class OrganisationClickWebsiteEvent(organisationName: String) : AnalyticsEvent(
    *arrayOf(OrganisationParam(organisationName))
) {
    override val name = "organisation_click_contact_website"
}
