/*
 * Applies each subscription dialog state to the fragment's views by toggling the button row and
 * progress bar, swapping the illustration and message, and rewiring button labels and click
 * listeners. It is a plain function of SubscriptionState, so it can be registered wherever a state
 * callback is expected. Dismissed closes the dialog without notifying listeners, and
 * SubscribeSuccess may also open the session's external URL. Every other branch sets the
 * visibility of all four buttons itself, because the same views are reused from state to state.
 */
package nu.veldezo.move.core.feature.session_detail.subscription

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.listeners2.ActionClickListener
import app.ui.insets.DismissDialogClickListener
import app.ui.insets.SubscriptionActionClickListener
import nu.veldezo.move.blijvansport.R
import quanebex.openUrlInFragment

class SubscriptionStateObserver(private val fragment: SubscriptionDialogFragment) :
	(SubscriptionState) -> Unit {
	/**
	 * The branches cover every SubscriptionState subtype, so a new subtype needs its own branch
	 * here.
	 */
	override fun invoke(state: SubscriptionState) {
		when (state) {
			SubscriptionState.Dismissed -> {
				// Dismiss the dialog
				fragment.dismissDialog(notifyListeners = false, fromUser = false)
			}
			// isInvisible keeps the button row's space in the layout, so the dialog does not
			// change size while the progress bar shows.
			SubscriptionState.Loading -> {
				// Replace the buttons layout with the loading indicator
				fragment.binding.layoutButtons.isInvisible = true
				fragment.binding.pbLoading.isVisible = true
			}
			SubscriptionState.SubscribeConfirm -> {
				// Show the subscribe confirm layout
				fragment.binding.layoutButtons.isInvisible = false
				fragment.binding.pbLoading.isVisible = false
				fragment.binding.btnCancel.isVisible = true
				fragment.binding.btnSpace.isVisible = true
				fragment.binding.btnSuccess.isVisible = true
				fragment.binding.btnImportant.isVisible = false

				// The confirm step reuses the subscribe success illustration.
				fragment.binding.ivIllustration.setImageResource(R.drawable.illustration_subscribe_success)
				fragment.binding.tvMessage.setText(R.string.session_subscribe_confirmation_message)

				// The shared click listeners pick their action by the index passed in
				fragment.binding.btnCancel.setOnClickListener(
					DismissDialogClickListener(fragment, 1)
				)
				fragment.binding.btnCancel.setText(R.string.session_subscribe_confirmation_negative)
				fragment.binding.btnSuccess.setOnClickListener(
					SubscriptionActionClickListener(fragment, 1)
				)
				fragment.binding.btnSuccess.setText(R.string.session_subscribe_confirmation_positive)
			}
			is SubscriptionState.SubscribeSuccess -> {
				// Open the session's external URL if it has one
				state.session.externalUrl?.let { fragment.openUrlInFragment(it) }

				// Show the subscribe success layout
				fragment.binding.layoutButtons.isInvisible = false
				fragment.binding.pbLoading.isVisible = false
				fragment.binding.btnCancel.isVisible = true
				fragment.binding.btnSpace.isVisible = true
				fragment.binding.btnSuccess.isVisible = true
				fragment.binding.btnImportant.isVisible = false

				// Only the message and button texts change from the confirm step; the illustration
				// stays the same.
				fragment.binding.ivIllustration.setImageResource(R.drawable.illustration_subscribe_success)
				fragment.binding.tvMessage.setText(R.string.session_subscribe_success_message)

				fragment.binding.btnCancel.setOnClickListener(
					DismissDialogClickListener(fragment, 2)
				)
				fragment.binding.btnCancel.setText(R.string.session_subscribe_success_negative)
				// ActionClickListener also receives this state, which gives it the activity and
				// session that the success step carries.
				fragment.binding.btnSuccess.setOnClickListener(
					ActionClickListener(fragment, 7, state)
				)
				fragment.binding.btnSuccess.setText(R.string.session_subscribe_success_positive)
			}
			SubscriptionState.UnsubscribeConfirm -> {
				// Show the unsubscribe confirm layout
				fragment.binding.layoutButtons.isInvisible = false
				fragment.binding.pbLoading.isVisible = false
				fragment.binding.btnCancel.isVisible = true
				fragment.binding.btnSpace.isVisible = true
				// Unsubscribing confirms through btnImportant instead of btnSuccess, so btnSuccess
				// is hidden here and the action listener goes on btnImportant.
				fragment.binding.btnSuccess.isVisible = false
				fragment.binding.btnImportant.isVisible = true

				fragment.binding.ivIllustration.setImageResource(R.drawable.illustration_unsubscribe)
				fragment.binding.tvMessage.setText(R.string.session_unsubscribe_confirmation_message)

				fragment.binding.btnCancel.setOnClickListener(
					DismissDialogClickListener(fragment, 3)
				)
				fragment.binding.btnCancel.setText(R.string.session_unsubscribe_confirmation_negative)
				fragment.binding.btnImportant.setOnClickListener(
					SubscriptionActionClickListener(fragment, 2)
				)
				fragment.binding.btnImportant.setText(R.string.session_unsubscribe_confirmation_positive)
			}
			SubscriptionState.UnsubscribeSuccess -> {
				// Show the unsubscribe success layout
				fragment.binding.layoutButtons.isInvisible = false
				fragment.binding.pbLoading.isVisible = false
				// With cancel and the spacer gone, btnSuccess is the only button left in this
				// final step.
				fragment.binding.btnCancel.isVisible = false
				fragment.binding.btnSpace.isVisible = false
				fragment.binding.btnSuccess.isVisible = true
				fragment.binding.btnImportant.isVisible = false

				fragment.binding.ivIllustration.setImageResource(R.drawable.illustration_unsubscribe)
				fragment.binding.tvMessage.setText(R.string.session_unsubscribe_success_message)

				// Index 0 differs from the 1 and 2 used by the confirm steps, so this button gets
				// its own action.
				fragment.binding.btnSuccess.setOnClickListener(
					SubscriptionActionClickListener(fragment, 0)
				)
				fragment.binding.btnSuccess.setText(R.string.session_unsubscribe_success_positive)
			}
		}
	}
}
