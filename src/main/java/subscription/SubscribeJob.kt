/*
 * Subscribes the view model's session using its promo title, sending a null title as an empty
 * string. Only the loading flow receives the result stream.
 */
package subscription

import app.listeners2.collectResult as collectInto
import nu.veldezo.move.core.feature.subscription.SubscriptionViewModel

suspend fun subscribe(model: SubscriptionViewModel) {
    model.sessionRepository.subscribe(model.subscriptionParams.sessionId, model.title.orEmpty())
        .collectInto(model.loadingFlow::emit)
}
