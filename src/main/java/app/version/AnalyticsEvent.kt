/*
 * Analytics events carry their data as a map of string parameters. The payment event converts its
 * two integer ids to decimal strings.
 */
package app.version

abstract class AnalyticsEvent(val parameters: Map<String, String>) {

    data class PaymentEvent(val activityId: Int, val sessionId: Int) : AnalyticsEvent(
        mapOf(
            "activity_id" to activityId.toString(),
            "session_id" to sessionId.toString()
        )
    ) {
        override fun toString(): String = "Payment(activityId=$activityId, sessionId=$sessionId)"
    }

}
