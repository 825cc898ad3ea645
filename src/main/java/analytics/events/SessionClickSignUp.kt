/*
 * Analytics event carrying a nullable activity id as its single parameter.
 */
package analytics.events

class SessionClickSignUp(activityId: String?) :
    AnalyticsEvent(AnalyticsSink.EventParam.ActivityParam(activityId)) {
    override val name = "session_click_sign_up"
}
