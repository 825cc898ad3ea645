/*
 * Builds the parameter map from an event's args with associate, so if two params share a key, the
 * later one's value wins.
 */
package analytics.events

import analytics.events.AnalyticsSink.AnalyticsEventBase
import tracking.AnalyticsParamsBuilder

class EventAttributes(val event: AnalyticsEventBase) : AnalyticsParamsBuilder {
    override fun build(): Map<String, Any?> {
        return event.args.associate { it.param.first to it.param.second }
    }
}
