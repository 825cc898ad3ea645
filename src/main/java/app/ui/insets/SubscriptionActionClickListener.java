package app.ui.insets;

import android.view.View;

import analytics.events.SessionClickConfirmSignOut;
import analytics.AnalyticsTracker;

import app.coroutines.CoroutineLaunch;
import app.lifecycle.ViewModelScopes;

import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogFragment;
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogViewModel;
import nu.veldezo.move.core.feature.session_detail.subscription.UnSubscribeCoroutine;

/**
 * Handles the subscription dialog buttons. Action 0 dismisses, 1 starts a subscribe coroutine, and
 * any other value signs out.
 */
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
                // This runs in the view model's scope and does not dismiss the dialog.
                CoroutineLaunch.launch(
                        ViewModelScopes.scopeOf((SubscriptionDialogViewModel) it.viewModelLazy.getValue()),
                        null, null, new SubscribeCoroutine(null), 3);
                break;

            default:
                // Every value other than 0 and 1 lands here. The sign-out event is tracked before
                // the unsubscribe coroutine is launched, so it is recorded however that coroutine
                // ends.
                SubscriptionDialogFragment fragment = this.fragment;
                AnalyticsTracker analyticsTracker = fragment.analytics;
                String str = ((SubscriptionDialogArgs) fragment.argsLazy.getValue()).activityName;
                analyticsTracker.track(new SessionClickConfirmSignOut(str));
                SubscriptionDialogViewModel viewModel = (SubscriptionDialogViewModel) fragment.viewModelLazy.getValue();
                CoroutineLaunch.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                        new UnSubscribeCoroutine(null, viewModel), 3);
                break;
        }
    }
}
