/*
 * Drives the subscription screen's two loaders and its two buttons from a single loading flag,
 * passed in as a (Boolean) -> Unit callback.
 */
package subscription

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.subscription.SubscriptionFragment

class PaymentDetailsLoadingObserver(val fragment: SubscriptionFragment) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        with(fragment.binding) {
            paymentDetailsLoader.isVisible = loading
            // isInvisible keeps the buttons' space in the layout while they are hidden, so nothing
            // shifts when loading starts or ends.
            continueButton.isInvisible = loading
            cancelButton.isInvisible = loading
            loader.isVisible = loading
        }
    }
}
