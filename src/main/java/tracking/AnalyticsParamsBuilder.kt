package tracking

/**
 * Builds the parameters sent with an event.
 */
interface AnalyticsParamsBuilder {
    fun build(): Map<String, Any?>
}
