package nu.veldezo.move.core.feature.session_detail.subscription

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.insets.SubscriptionDialogArgs
import javax.inject.Inject
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentSubscriptionDialogBinding
import quanebex.viewBinding

/**
 * Confirms subscribing to or unsubscribing from a session (SubscriptionStateObserver renders the
 * view model's state; the buttons' listeners act on it).
 */
class SubscriptionDialogFragment : Hilt_SubscriptionDialogFragment(R.layout.fragment_subscription_dialog) {

    val binding by viewBinding(FragmentSubscriptionDialogBinding::bind)
    @JvmField
    val viewModelLazy = viewModels<SubscriptionDialogViewModel>()
    @JvmField
    val argsLazy = lazy { SubscriptionDialogArgs.fromBundle(requireArguments()) }

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModelLazy.value.state.observe(viewLifecycleOwner, SubscriptionStateObserver(this))
    }

    fun dismissDialog(notifyListeners: Boolean, fromUser: Boolean) = dismissInternal(notifyListeners, fromUser)

    /** Closes the dialog; allowStateLoss also closes it after the state was saved. */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss || fromOnDismiss) dismissAllowingStateLoss() else dismiss()
    }
}
