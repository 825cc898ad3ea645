/*
 * Analytics event carrying one organisation string, wrapped as its only parameter.
 */
package analytics.events

class FilterActivitiesApplyOrganisations(organisation: String) :
    AnalyticsEvent(AnalyticsSink.EventParam.OrganisationParam(organisation)) {
    override val name = "filter_activities_apply_organisations"
}
