/*
 * Base for analytics events; hands any given parameters to AnalyticsSink.AnalyticsEventBase.
 */
package analytics.events

abstract class AnalyticsEvent(vararg params: AnalyticsSink.EventParam) :
    AnalyticsSink.AnalyticsEventBase(params)
