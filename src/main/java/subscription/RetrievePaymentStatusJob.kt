/*
 * Observes the status of one payment and passes the processingState and paymentStatus emitters as
 * the two collectors. They follow the same order in which requestPaymentDetails passes its loading
 * and result emitters.
 */
package subscription

import app.listeners2.collectResult as collectInto
import nu.veldezo.move.core.feature.subscription.SubscriptionResultViewModel

suspend fun retrievePaymentStatus(model: SubscriptionResultViewModel, paymentId: Int) {
    model.sessionRepository.observePaymentStatus(paymentId).collectInto(
        model.processingState::emit,
        model.paymentStatus::emit
    )
}
