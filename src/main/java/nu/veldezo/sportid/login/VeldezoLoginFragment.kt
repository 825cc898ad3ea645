/*
 * Builds the login screen. It can tint its controls with a primary color taken from its arguments,
 * and it keeps the email and password fields in step with a RegisterViewModel in both directions.
 * Button taps go to the view model, and the view model drives the UI back through LiveData: the
 * loading state swaps the button for a spinner, error events mark the matching field, and a
 * reset-password event opens another screen. All observers are tied to viewLifecycleOwner, so they
 * stop when the view is destroyed.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.viewBinding
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import app.sportid.showError
import app.sportid.createPressedColorStateList

class VeldezoLoginFragment : Fragment(R.layout.fragment_veldezo_login), KoinComponent {

    private val binding by viewBinding(FragmentVeldezoLoginBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the typed email and password
     * outlive this fragment's view.
     */
    val viewModel: RegisterViewModel by sharedViewModel()
    /**
     * requireArguments throws if the fragment was created without arguments, while a missing key
     * falls back to an empty ParcelableOptionalInts, which leaves every color unchanged.
     */
    private val customization: ParcelableOptionalInts by lazy {
        requireArguments().getParcelable<ParcelableOptionalInts>("extra_customization")
            ?: ParcelableOptionalInts(null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply customization
        customization.optionalId?.let { primaryColor ->
            with(binding) {
                // optionalId is used directly as a color int; when it is null, none of the tinting
                // in this block runs.
                back.imageTintList = ColorStateList.valueOf(primaryColor)
                title.setTextColor(primaryColor)
                password.setIconTint(primaryColor)
                loginButton.backgroundTintList = ColorStateList.valueOf(primaryColor)
                forgotPasswordButton.setTextColor(primaryColor.createPressedColorStateList())
                loginButtonProgress.indeterminateTintList = ColorStateList.valueOf(primaryColor)
                // Walks the whole view tree, so every VeldezoInput in the layout gets the error
                // color, not only email and password.
                binding.root.descendants
                    .filterIsInstance<VeldezoInput>()
                    .forEach {
                        it.setErrorBackgroundColor(primaryColor)
                    }
            }
        }

        binding.back.setOnClickListener { requireActivity().onBackPressed() }

        // The field is filled from the view model before the listener is attached, so this restore
        // does not write back or clear errors.
        binding.email.setText(viewModel.email)
        binding.email.editText.addOnTextChanged {
            viewModel.email = binding.email.text
            // Any edit clears the current error state.
            viewModel.resetErrors()
        }

        binding.password.setText(viewModel.password)
        binding.password.editText.addOnTextChanged {
            viewModel.password = binding.password.text
            viewModel.resetErrors()
        }

        binding.loginButton.setOnClickListener {
            viewModel.login()
        }
        binding.forgotPasswordButton.setOnClickListener {
            viewModel.onResetPassword()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // isInvisible keeps the button's space in the layout, so the spinner can take its
            // place without moving other views.
            binding.loginButton.isInvisible = it
            binding.loginButtonProgress.isVisible = it
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            when (it) {
                RegisterViewModel.Error.INVALID_EMAIL -> binding.email.showError(R.string.sportid_field_email_invalid)
                RegisterViewModel.Error.EMPTY_PASSWORD -> binding.password.showError(R.string.sportid_field_password_empty)
            }
        }

        viewModel.resetPasswordEvent.observe(viewLifecycleOwner) {
            requestStartResetPasswordActivity()
        }
    }

    companion object
}
