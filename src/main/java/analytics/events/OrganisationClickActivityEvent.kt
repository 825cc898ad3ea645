/*
 * An event logged as organisation_click_activity. The constructor takes the activity name first
 * and the organisation name second, and the params follow that order.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.ActivityParam
import analytics.events.AnalyticsSink.EventParam.OrganisationParam

class OrganisationClickActivityEvent(activityName: String, organisationName: String) :
    AnalyticsEvent(*arrayOf(ActivityParam(activityName), OrganisationParam(organisationName))) {
    override val name = "organisation_click_activity"
}
