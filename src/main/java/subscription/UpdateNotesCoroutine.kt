package subscription

import entity.ActionSubscription
import nu.veldezo.move.core.feature.subscription.SubscriptionViewModel
import app.listeners2.collectResult

suspend fun updateNotes(viewModel: SubscriptionViewModel, subscription: ActionSubscription, onUpdate: (String) -> Unit) {
	viewModel.paymentRepository.getPaymentDetails(subscription.activityId, viewModel.paymentDetailsParam).collectResult(
		viewModel.loadingFlow::emit,
		{
			// Only the checkout URL is passed on; loading states go to loadingFlow.
			onUpdate(it.checkoutUrl)
		},
	)
}
