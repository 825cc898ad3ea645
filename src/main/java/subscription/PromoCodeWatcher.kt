/*
 * Copies the promo-code field's text into the subscription view model's title after every edit.
 * The two earlier callbacks are required by TextWatcher but do nothing.
 */
package subscription

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.move.core.feature.subscription.SubscriptionFragment

class PromoCodeWatcher(val fragment: SubscriptionFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing to do
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing to do
    }

    override fun afterTextChanged(text: Editable?) {
        // An empty field becomes null rather than an empty string, so clearing the field unsets
        // the title.
        fragment.viewModel.title = text?.toString()?.ifEmpty { null }
    }
}
