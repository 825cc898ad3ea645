package nu.veldezo.move.core.feature.session_detail.subscription

import coreext.collectSessionState

/**
 * Runs the unsubscribe flow of the session. The first callback switches the state to
 * [SubscriptionState.Loading]; each returned session recalculates the subscription state.
 */
internal suspend fun SubscriptionDialogViewModel.`unSubscribe`() {
    // Collects the subscription flow for the session id from the dialog arguments, so it acts on
    // the session the dialog was opened for.
    this.sessionRepository.`subscriptionFlow`(this.args.sessionId)
        .collectSessionState({ subscriptionState.value = SubscriptionState.`Loading` }, this::calculateState)
}
