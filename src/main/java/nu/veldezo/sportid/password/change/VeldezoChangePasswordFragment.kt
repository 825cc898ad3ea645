/*
 * Builds the change-password screen on the activity-scoped RegisterViewModel. The two VeldezoInput
 * fields are filled from the model, their inner edit texts push edits back, and the save button
 * calls changePassword. An optional colour from the arguments tints the back icon, the title, the
 * field icons, the save button, the spinner and each VeldezoInput's error background. Errors from
 * three model streams are shown on the new-password field.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.viewBinding
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import app.sportid.error

/**
 * Same flow as the Material screen, built on VeldezoInput fields instead of plain text inputs.
 */
class VeldezoChangePasswordFragment :
    Fragment(R.layout.fragment_veldezo_change_password),
    KoinComponent {

    private val binding by viewBinding(FragmentVeldezoChangePasswordBinding::bind)

    val viewModel by sharedViewModel<RegisterViewModel>()

    /**
     * Falls back to an all-null ParcelableOptionalInts when the extra is absent, which leaves the
     * default look untouched. requireArguments still throws if no bundle was set.
     */
    private val customization by lazy {
        requireArguments().getParcelable<ParcelableOptionalInts>(
            EXTRA_CUSTOMIZATION
        ) ?: ParcelableOptionalInts(null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Customize theme
        customization.optionalId?.let { primaryColor ->
            val tintList = ColorStateList.valueOf(primaryColor)

            binding.back.imageTintList = tintList
            binding.title.setTextColor(primaryColor)

            binding.currentPassword.setIconTint(primaryColor)
            binding.newPassword.setIconTint(primaryColor)

            binding.saveButton.backgroundTintList = tintList
            binding.saveButtonProgress.indeterminateTintList = tintList

            // Walks every view under the root, so any VeldezoInput in the layout gets the error
            // colour, not only the two named fields.
            binding.root.descendants
                .filterIsInstance<VeldezoInput>()
                .forEach { input ->
                    input.setErrorBackgroundColor(primaryColor)
                }
        }

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.currentPassword.apply {
            setText(viewModel.currentPassword)
            // Edits are read from the input's inner editText. The listener is added after setText,
            // so it follows only typing that comes after the seeded value.
            editText.addOnTextChanged {
                viewModel.setCurrentPassword(it)
            }
        }

        binding.newPassword.apply {
            setText(viewModel.newPassword)
            editText.addOnTextChanged {
                viewModel.setNewPassword(it)
            }
        }

        binding.saveButton.setOnClickListener {
            viewModel.changePassword()
        }

        // Observed through viewLifecycleOwner, so callbacks end with the view and a recreated view
        // gets fresh observers.
        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.newPassword.error = it?.formatError(requireContext())
        }

        viewModel.countryError.observe(viewLifecycleOwner) {
            // Country and gender errors also land on newPassword, so the latest emission of the
            // three wins and a null clears it. Unlike the Material screen, no separate enable flag
            // is toggled here.
            binding.newPassword.error = it?.formatError(requireContext())
        }

        viewModel.genderError.observe(viewLifecycleOwner) {
            binding.newPassword.error = it?.formatError(requireContext())
        }
    }

    companion object {

        /**
         * Key under which callers pass the ParcelableOptionalInts colour that customization reads.
         */
        const val EXTRA_CUSTOMIZATION = "extra_customization"
    }
}
