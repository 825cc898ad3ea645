package nu.veldezo.move.core.feature.session_detail.subscription

import app.listeners2.collectResult as collectSessionState

/**
 * Runs the unsubscribe flow of the session. The first callback switches the state to
 * [SubscriptionState.Loading]; each returned session recalculates the subscription state.
 */
internal suspend fun SubscriptionDialogViewModel.`unSubscribe`() {
    // Collects the subscription flow for the session id from the dialog arguments, so it acts on
    // the session the dialog was opened for.
    this.sessionRepository.`unSubscribe`(this.args.sessionId)
        .collectSessionState({ mutableState.value = SubscriptionState.`Loading` }, this::calculateState)
}
