/*
 * Binds one subscription screen state onto the fragment's view binding. If the session is already
 * subscribed, it navigates to the result destination. It then fills in the activity, schedule,
 * address and pricing text, and shows or hides the pricing and cancellation sections depending on
 * whether payment details are present. Finally it sets up the pay button. Because the class is a
 * function from ViewState to Unit, an instance can be passed directly wherever such a callback is
 * expected.
 */
package nu.veldezo.move.core.feature.subscription

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import java.time.format.FormatStyle
import app.listeners2.navigateSafe as navigateTo
import nu.veldezo.move.blijvansport.R
import subscription.ActionSubscriptionToSubscriptionResult
import subscription.SubscriptionClickListener
import app.time.TimeFormatter

class SubscriptionStateBinder(private val fragment: SubscriptionFragment) :
    (SubscriptionViewModel.ViewState) -> Unit {

    @SuppressLint("SetTextI18n")
    override fun invoke(state: SubscriptionViewModel.ViewState) = with(fragment.binding) {
        // Navigate to result if already subscribed
        if (state.session.subscribed) {
            with(state.session) {
                // The third argument marks the session as free when priceInCents is null or zero;
                // for example, a null price becomes 0, which gives true.
                ActionSubscriptionToSubscriptionResult(
                    activityId,
                    id,
                    (priceInCents ?: 0) == 0,
                    externalUrl,
                )
            }
                .also { fragment.navController.navigateTo(it) }
        }

        // Activity data
        nameView.text = state.activity.name
        organisationView.text = state.activity.organisation.name

        // Start date and time
        with(state.session.start) {
            dateView.text = TimeFormatter.formatDate(this, FormatStyle.MEDIUM)
            timeView.text = "${TimeFormatter.formatTime(this)} - ${TimeFormatter.formatTime(state.session.end)}"
        }

        // Address
        streetView.text = state.session.location?.address?.streetAndNumber
        cityView.text = state.session.location?.address?.postalCodeAndCity

        // Pricing
        priceView.text =
            if (state.isFree) fragment.getString(R.string.general_free)
            else state.paymentDetails?.subtotal.orEmpty()
        taxPercentageView.text = fragment.getString(
            R.string.pricing_detail_tax_percentage,
            state.paymentDetails?.vatPercentage.orEmpty()
        )
        vatView.text = state.paymentDetails?.vat.orEmpty()
        feeView.text = state.paymentDetails?.transactionFee.orEmpty()
        totalView.text = state.paymentDetails?.total.orEmpty()

        // The price row stays visible for a free state even without payment details, but every
        // other pricing row needs payment details. A paid session therefore shows no pricing rows
        // until those details arrive.
        priceContainer.visibleIf { state.isFree || state.paymentDetails != null }
        taxContainer.visibleIf { state.paymentDetails != null }
        feeContainer.visibleIf { state.paymentDetails != null }
        divider.visibleIf { state.paymentDetails != null }
        totalContainer.visibleIf { state.paymentDetails != null }

        // Cancellation terms
        cancellationTermsView.text = state.paymentDetails?.cancellationTerms.orEmpty()
        // The header and the terms text are shown together only when the terms are non-null; an
        // empty string still counts as present.
        cancellationTermsHeader.visibleIf { state.paymentDetails?.cancellationTerms != null }
        cancellationTermsView.visibleIf { state.paymentDetails?.cancellationTerms != null }

        with(payButton) {
            setText(
                if (state.isFree) R.string.session_detail_subscribe
                else R.string.pricing_detail_pay
            )

            // A new listener replaces the previous one on every state, so a click always uses the
            // latest payment details and free flag.
            setOnClickListener(
                SubscriptionClickListener(
                    activity = state.activity,
                    paymentDetails = state.paymentDetails,
                    fragment = fragment,
                    free = state.isFree
                )
            )
        }
    }
}

/**
 * Evaluates the predicate immediately; with the core-ktx isVisible setter, false means GONE, so
 * hidden rows take no layout space.
 */
private fun View.visibleIf(condition: () -> Boolean) {
    isVisible = condition()
}
