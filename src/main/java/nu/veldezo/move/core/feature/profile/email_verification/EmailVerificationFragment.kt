package nu.veldezo.move.core.feature.profile.email_verification

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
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
            viewModel.resendVerification(args.email)
        }

        binding.confirmButton.setOnClickListener {
            // The profile signs in through its own login, whose result leads to the profile, or
            // back here while the address is still unconfirmed.
            setFragmentResult(LOGIN_REQUEST, Bundle.EMPTY)
            navController.navigateUp()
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
        // Only a sent mail is told here; a failed call has shown its error already.
        if (state == true) Toast.makeText(requireContext(), R.string.email_verification_sent, Toast.LENGTH_SHORT).show()
    }

    private fun handleLoading(loading: Any?) {
        binding.resendButton.isEnabled = loading != true
        binding.confirmButton.isEnabled = loading != true
    }

    companion object {
        /** The fragment result that asks the profile to sign in. */
        const val LOGIN_REQUEST = "email_verification_login"
    }

}
