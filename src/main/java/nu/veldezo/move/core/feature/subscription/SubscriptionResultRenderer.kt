/*
 * Fills the subscription result screen from a SubscriptionResultViewModel.ViewState; the class is
 * itself a function of that state, so it can be passed anywhere a state callback is expected. Each
 * nullable resource id becomes text through the fragment's getString, and a missing id sets empty
 * text rather than leaving the previous text in place.
 */
package nu.veldezo.move.core.feature.subscription

import app.listeners2.ActionClickListener
import app.util.AndroidUtils

class SubscriptionResultRenderer(
    private val fragment: SubscriptionResultFragment
) : (SubscriptionResultViewModel.ViewState) -> Unit {
    override fun invoke(state: SubscriptionResultViewModel.ViewState) = with(fragment) {
        binding.toolbar.title = state.titleRes?.let { getString(it) }.orEmpty()
        // A null iconRes passes null to setImageDrawable, which clears the icon.
        binding.icon.setImageDrawable(state.iconRes?.let { AndroidUtils.getDrawable(requireContext(), it) })
        binding.subtitle.text = state.subtitleRes?.let { getString(it) }.orEmpty()

        binding.message.text = when {
            // When both are set, externalUrl fills the message string's format argument; a URL
            // without a message gives empty text.
            state.messageRes != null && state.externalUrl != null -> getString(state.messageRes, state.externalUrl)
            state.messageRes != null -> getString(state.messageRes)
            else -> ""
        }

        binding.primaryButton.text = state.primaryButtonRes?.let { getString(it) }.orEmpty()

        binding.secondaryButton.run {
            text = state.secondaryButtonRes?.let { getString(it) }.orEmpty()
            // A new listener is set on every render, so it holds the latest state.
            setOnClickListener(ActionClickListener(state, 8, fragment))
        }

        binding.dismissButton.text = state.dismissButtonRes?.let { getString(it) }.orEmpty()
    }
}
