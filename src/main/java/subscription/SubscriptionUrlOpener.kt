/*
 * Opens a given url from the subscription fragment through the imported openUrlInFragment
 * extension, as a (String) -> Unit callback.
 */
package subscription

import quanebex.openUrlInFragment as openUrl
import nu.veldezo.move.core.feature.subscription.SubscriptionFragment

class SubscriptionUrlOpener(val fragment: SubscriptionFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.openUrl(url)
    }
}
