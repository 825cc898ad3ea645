/*
 * Runs the subscription screen: the toolbar and cancel button drive navigation, and the header
 * toggles the notes field. Loading and view state from the fragment-scoped SubscriptionViewModel
 * are observed for the lifetime of the view. The watcher and observers are given the fragment
 * itself, so they can reach its public binding and view model.
 */
package nu.veldezo.move.core.feature.subscription

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.events.AnalyticsSink
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController as fragmentLazy
import javax.inject.Inject
import nu.veldezo.move.blijvansport.R
import app.binding.FragmentSubscriptionBinding
import quanebex.viewBinding
import subscription.PaymentDetailsLoadingObserver
import subscription.PromoCodeWatcher

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(R.layout.fragment_subscription) {
    val binding by viewBinding(FragmentSubscriptionBinding::bind)
    /**
     * Scoped to this fragment alone, so its state is gone once the fragment leaves the back stack.
     */
    val viewModel: SubscriptionViewModel by viewModels()
    val navController by fragmentLazy()

    @Inject
    lateinit var viewModelFactory: AnalyticsSink

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar goes up through the navigation hierarchy, while cancel only pops the current
        // destination.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.cancelButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.notesInput.addTextWatcher(PromoCodeWatcher(this))
        // Each tap flips the field's visibility.
        binding.notesHeaderContainer.setOnClickListener {
            binding.notesInput.isVisible = !binding.notesInput.isVisible
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never touch a
        // stale binding.
        viewModel.loading.observe(
            viewLifecycleOwner,
            PaymentDetailsLoadingObserver(this)
        )
        viewModel.viewState.observe(
            viewLifecycleOwner,
            SubscriptionStateBinder(this)
        )
    }

}
