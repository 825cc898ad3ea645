/*
 * Parameterless singleton analytics event; only its fixed name is sent.
 */
package analytics.events

object FilterActivitiesApplyFreeActivities : AnalyticsEvent() {
    override val name = "filter_activities_apply_free_activities"
}
