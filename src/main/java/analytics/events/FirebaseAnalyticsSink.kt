/*
 * Sends events to Firebase Analytics. Construction registers the app identifier as a default
 * parameter, which is then attached to every logged event. For each Firebase provider an event
 * lists, track converts the event's attribute map to a Bundle and logs it under the event's name.
 * trackScreen logs a screen_view event instead.
 */
package analytics.events

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import nu.veldezo.shared.analytics.Analytics
import quanebex.toBundle
import tracking.TrackableEvent

class FirebaseAnalyticsSink(appId: String, val firebase: FirebaseAnalytics) : AnalyticsSink {
    init {
        firebase.setDefaultEventParameters(mapOf("app_identifier" to appId).toBundle())
    }

    override fun track(event: TrackableEvent) {
        // Any TrackableEvent that is not an AnalyticsEventBase fails this cast with a
        // ClassCastException before anything is logged.
        event as AnalyticsSink.AnalyticsEventBase

        event.providers.forEach { provider ->
            when (provider) {
                Analytics.Provider.FIREBASE -> {
                    val eventKey = event.name
                    val eventParams = event.attributes.build().toBundle()

                    firebase.logEvent(eventKey, eventParams)
                }

                else -> {}
            }
        }
    }

    override fun trackScreen(screenName: String) {
        val eventParams = bundleOf(
            "screen_class" to screenName, "screen_name" to screenName
        )

        firebase.logEvent("screen_view", eventParams)
    }
}
