package nu.veldezo.move.core.feature.profile.email_verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEmailVerificationBinding
import navargs.EmailVerificationFragmentArgs
import navigation.lazyNavController as navControllerOf
import nu.veldezo.move.blijvansport.R
import quanebex.viewBinding

@AndroidEntryPoint
class EmailVerificationFragment : Hilt_EmailVerificationFragment(R.layout.fragment_email_verification) {

    /**
     * Binds to the view inflated from the layout passed to the constructor.
     */
    private val binding by viewBinding(FragmentEmailVerificationBinding::bind)
    private val viewModel: EmailVerificationViewModel by viewModels()

    private val navController by navControllerOf()
    private val args: EmailVerificationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.email.text = args.email

        binding.resendButton.setOnClickListener {

        }

        binding.confirmButton.setOnClickListener {

        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // stacked twice when the view is recreated.
        viewModel.loadingEventPublic.observe(
            viewLifecycleOwner,
            ::handleState
        )

        viewModel.loading.observe(
            viewLifecycleOwner,
            ::handleLoading
        )
    }

    private fun handleState(state: Any?) {

    }

    private fun handleLoading(loading: Any?) {

    }

}
