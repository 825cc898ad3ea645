package analytics

import tracking.TrackableEvent

/**
 * Tracks analytics events; the app's tracker is the injected [analytics.events.AnalyticsSink].
 */
interface AnalyticsTracker {
    fun track(event: TrackableEvent)
}
