package subscription;

import nu.veldezo.move.core.feature.subscription.SubscriptionFragment;

/**
 * SubscriptionFragment's members injector. The fragment component implements it, and
 * Hilt_SubscriptionFragment calls it once, on the first attach.
 */
public interface SubscriptionDialogCallback {
    void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
