/*
 * Closed set of steps the subscription dialog moves through; only SubscribeSuccess carries data,
 * the activity and session shown after subscribing.
 */
package nu.veldezo.move.core.feature.session_detail.subscription

import app.activity.model.DetailActivity
import app.activity.model.DetailSession

sealed class SubscriptionState {

	object Loading : SubscriptionState()
	object SubscribeConfirm : SubscriptionState()
	object UnsubscribeConfirm : SubscriptionState()
	class SubscribeSuccess(
		val activity: DetailActivity,
		val session: DetailSession,
	) : SubscriptionState()
	object UnsubscribeSuccess : SubscriptionState()
	object Dismissed : SubscriptionState()

}
