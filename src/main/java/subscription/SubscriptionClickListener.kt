package subscription

import analytics.events.SessionClickConfirmSignUpFree
import analytics.events.SessionClickConfirmSignUpPay
import android.view.View
import androidx.lifecycle.viewModelScope
import app.activity.model.DetailActivity
import app.listeners2.navigateSafe
import kotlinx.coroutines.launch
import model.PaymentDetails
import nu.veldezo.move.core.feature.subscription.SubscriptionFragment

/**
 * The subscription screen's pay / sign-up button. A free session is subscribed to at once (the
 * screen then moves on to the result). A paid one first stores the notes on its order, then opens
 * the order's checkout page and moves on to the result screen, which asks the payment status;
 * before the payment details have loaded the button does nothing.
 */
class SubscriptionClickListener(
    private val activity: DetailActivity,
    private val paymentDetails: PaymentDetails?,
    private val fragment: SubscriptionFragment,
    private val free: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        if (free) {
            fragment.viewModelFactory.track(SessionClickConfirmSignUpFree(activity.name))
            viewModel.viewModelScope.launch { subscribe(viewModel) }
            return
        }
        val details = paymentDetails ?: return
        fragment.viewModelFactory.track(SessionClickConfirmSignUpPay(activity.name))
        viewModel.viewModelScope.launch {
            updateNotes(viewModel, details) { checkoutUrl ->
                SubscriptionUrlOpener(fragment)(checkoutUrl)
                fragment.navController.navigateSafe(
                    ActionSubscriptionToSubscriptionResult(activity.id, viewModel.subscriptionParams.sessionId, false, null)
                )
            }
        }
    }
}
