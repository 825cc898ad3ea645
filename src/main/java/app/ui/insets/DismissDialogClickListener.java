/*
 * Click listener whose action index selects one of four private handlers. Every handler calls
 * dismissInternal(false, false) on the fragment, so each action value, including unexpected ones,
 * dismisses the dialog the same way.
 */
package app.ui.insets;

import android.view.View;

import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogFragment;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final int action;
    public final SubscriptionDialogFragment fragment;

    /**
     * The fragment is passed first and the action index second, although the fields are declared
     * the other way round.
     */
    public DismissDialogClickListener(SubscriptionDialogFragment subscriptionDialogFragment, int i) {
        this.action = i;
        this.fragment = subscriptionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0, 1 and 2, including negatives, go to the default handler.
        switch (this.action) {
            case 0:
                dismissOnFirst(view);
                return;
            case 1:
                dismissOnSecond(view);
                return;
            case 2:
                dismissOnThird(view);
                return;
            default:
                dismissOnOther(view);
                return;
        }
    }

    private void dismissOnFirst(View view) {
        SubscriptionDialogFragment subscriptionDialogFragment = this.fragment;
        subscriptionDialogFragment.dismissInternal(false, false);
    }

    private void dismissOnSecond(View view) {
        SubscriptionDialogFragment subscriptionDialogFragment = this.fragment;
        subscriptionDialogFragment.dismissInternal(false, false);
    }

    private void dismissOnThird(View view) {
        SubscriptionDialogFragment subscriptionDialogFragment = this.fragment;
        subscriptionDialogFragment.dismissInternal(false, false);
    }

    private void dismissOnOther(View view) {
        SubscriptionDialogFragment subscriptionDialogFragment = this.fragment;
        subscriptionDialogFragment.dismissInternal(false, false);
    }
}
