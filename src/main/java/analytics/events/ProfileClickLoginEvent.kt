/*
 * A singleton event with no parameters, logged under the name profile_click_login.
 */
package analytics.events

object ProfileClickLoginEvent : AnalyticsEvent(*emptyArray()) {
    override val name = "profile_click_login"
}
