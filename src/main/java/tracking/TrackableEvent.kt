package tracking

/**
 * An event an [analytics.AnalyticsTracker] can track, sent under [name].
 */
interface TrackableEvent {
    val name: String
}
