/*
 * One method receiving the SubscriptionDialogFragment a subscribe request concerns.
 */
package app.ui.insets;

import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogFragment;

public interface SubscriptionCallback {
    void onSubscribeRequested(SubscriptionDialogFragment dialog);
}
