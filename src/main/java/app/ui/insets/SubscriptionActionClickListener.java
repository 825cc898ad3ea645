/*
 * Click listener whose action index picks what a dialog button does. Action 0 dismisses the
 * dialog; action 1 launches the view model's subscribe coroutine; every other value records a
 * SessionClickConfirmSignOut event with the activity name from the dialog arguments and then
 * launches the unsubscribe coroutine. Coroutines run in the view model's scope, so they are tied
 * to the view model rather than the dialog view.
 */
package app.ui.insets;

import android.view.View;

import analytics.events.SessionClickConfirmSignOut;
import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogFragment;
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogViewModel;
import nu.veldezo.move.core.feature.session_detail.subscription.SubscribeCoroutineKt;
import nu.veldezo.move.core.feature.session_detail.subscription.UnSubscribeCoroutineKt;

public final class SubscriptionActionClickListener implements View.OnClickListener {

    public final SubscriptionDialogFragment fragment;
    public final int action;

    public SubscriptionActionClickListener(
            SubscriptionDialogFragment subscriptionDialogFragment,
            int actionId
    ) {
        this.action = actionId;
        this.fragment = subscriptionDialogFragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:
                SubscriptionDialogFragment item = fragment;
                item.dismissInternal(false, false);
                break;

            case 1:
                SubscriptionDialogFragment it = fragment;
                // The view model is resolved through the fragment's lazy holder on each click; the
                // launched job is cancelled when that view model is cleared.
                SubscriptionDialogViewModel subscribing = (SubscriptionDialogViewModel) it.viewModelLazy.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(subscribing), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SubscribeCoroutineKt.subscribe(subscribing, continuation));
                break;

            // Any action other than 0 and 1 reaches this branch.
            default:
                SubscriptionDialogFragment fragment = this.fragment;
                AnalyticsTracker analyticsTracker = fragment.analytics;
                String str = ((SubscriptionDialogArgs) fragment.argsLazy.getValue()).activityName;
                // The event is tracked before the coroutine is launched, so it is recorded
                // whatever the unsubscribe call later does.
                analyticsTracker.track(new SessionClickConfirmSignOut(str));
                SubscriptionDialogViewModel viewModel = (SubscriptionDialogViewModel) fragment.viewModelLazy.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> UnSubscribeCoroutineKt.unSubscribe(viewModel, continuation));
                break;
        }
    }
}
