package subscription;

import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment;

/**
 * SubscriptionResultFragment's members injector. The fragment component implements it, and
 * Hilt_SubscriptionResultFragment calls it once, on the first attach.
 */
public interface SubscriptionResultCallback {
    void injectSubscriptionResultFragment(SubscriptionResultFragment subscriptionResultFragment);
}
