/*
 * Opens a given url from the subscription result fragment through the imported openUrlInFragment
 * extension, as a (String) -> Unit callback.
 */
package subscription

import quanebex.openUrlInFragment as openUrl
import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment

class SubscriptionResultUrlOpener(val fragment: SubscriptionResultFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.openUrl(url)
    }
}
