/*
 * Shows the result screen's loading overlay while the loading flag is true and hides it otherwise,
 * as a (Boolean) -> Unit callback.
 */
package subscription

import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment

class SubscriptionResultLoadingObserver(val fragment: SubscriptionResultFragment) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        with(fragment.binding) {
            loadingOverlay.root.isVisible = loading
        }
    }
}
