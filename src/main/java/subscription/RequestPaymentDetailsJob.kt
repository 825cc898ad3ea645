/*
 * Builds an https callback address from ApiConfig and the parameters of a payment analytics event.
 * It then requests payment details for the session and sends the result stream into the view
 * model's loading and payment-details flows.
 */
package subscription

import android.net.Uri
import app.listeners2.collectResult as collectInto
import app.version.AnalyticsEvent
import config.ApiConfig
import nu.veldezo.move.core.feature.subscription.SubscriptionViewModel

suspend fun requestPaymentDetails(model: SubscriptionViewModel, activityId: Int, sessionId: Int) {
    val event: AnalyticsEvent = AnalyticsEvent.PaymentEvent(activityId, sessionId)
    // encodedAuthority inserts baseUrl as given, while appendPath and appendQueryParameter encode
    // their values. Each event parameter becomes one query pair.
    val callback = Uri.Builder().apply {
        scheme("https")
        encodedAuthority(ApiConfig.baseUrl)
        appendPath(ApiConfig.applicationId)
        appendPath("payment")
        for ((key, value) in event.parameters) {
            appendQueryParameter(key, value)
        }
    }.build()

    // The callback is passed as a string, and the loading and details emitters are handed to
    // collectInto as separate collectors.
    model.subscriptionRepository.paymentRepository.fetchPaymentDetails(
        sessionId,
        callback.toString()
    ).collectInto(model.loadingFlow::emit, model.paymentDetailsFlow::emit)
}
