/*
 * Logs under the same name as ActivityClickShowAllEvent, activityclick_show_all_activities, but
 * sends organisation_name followed by activity_name, so both appear as one event kind that differs
 * only in its parameters.
 */
package analytics.events

import analytics.events.AnalyticsSink.EventParam.ActivityParam
import analytics.events.AnalyticsSink.EventParam.OrganisationParam

class ActivityClickShowAllWithOrganisationEvent(organisationName: String, activityName: String) :
    AnalyticsEvent(
        *arrayOf(OrganisationParam(organisationName), ActivityParam(activityName))
    ) {
    override val name = "activityclick_show_all_activities"
}
