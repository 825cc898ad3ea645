/*
 * An event logged as organisation_click_show_all_activities, with the given organisation name sent
 * as organisation_name.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.OrganisationParam

class OrganisationShowAllActivitiesEvent(organisationName: String) : AnalyticsEvent(
    *arrayOf(OrganisationParam(organisationName))
) {
    override val name = "organisation_click_show_all_activities"
}
