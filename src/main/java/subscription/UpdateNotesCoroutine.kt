/*
 * Calls addParticipant for a subscription and forwards loading updates and the resulting checkout
 * URL.
 */
package subscription

import model.PaymentDetails as ActionSubscription
import nu.veldezo.move.core.feature.subscription.SubscriptionViewModel
import app.listeners2.collectResult

/**
 * collectResult is given loadingFlow::emit and a callback that passes checkoutUrl to onUpdate.
 */
suspend fun updateNotes(viewModel: SubscriptionViewModel, subscription: ActionSubscription, onUpdate: (String) -> Unit) {
	viewModel.paymentRepository.addParticipant(subscription.id, viewModel.title).collectResult(
		viewModel.loadingFlow::emit,
		{
			onUpdate(it.checkoutUrl)
		},
	)
}
