package subscription

import android.view.View
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment

/**
 * Click listener picked by index. 0: the subscription result's cancel, which leaves the
 * subscription flow for the screen it started from (the result takes the subscription screen's
 * place on the back stack).
 */
class IndexedClickListener(private val index: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> (target as SubscriptionResultFragment).helper.value.popBackStack(R.id.subscriptionResult, true)
        }
    }
}
