package nu.veldezo.move.core.feature.session_detail.subscription

import app.listeners2.collectResult

/**
 * Runs the subscribe flow of the dialog's session, as [unSubscribe] does the unsubscribe flow:
 * [SubscriptionState.Loading] while it runs, then the state the returned session calls for.
 */
internal suspend fun SubscriptionDialogViewModel.subscribe() {
    sessionRepository.subscribe(args.sessionId, "")
        .collectResult({ mutableState.value = SubscriptionState.Loading }, this::calculateState)
}
