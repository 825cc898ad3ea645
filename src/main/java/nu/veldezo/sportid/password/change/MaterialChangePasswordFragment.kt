/*
 * Shows a change-password screen whose two text fields are backed by a RegisterViewModel shared at
 * activity scope. Tapping save asks that model to change the password. An optional colour from the
 * arguments tints the back icon, the title, the field drawables, the save button and its spinner.
 * The fields are filled from the model once and edits flow back through its setters. Three error
 * streams from the model are shown under the new-password field.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.databinding.FragmentMaterialChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.viewBinding
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel

class MaterialChangePasswordFragment :
    Fragment(R.layout.fragment_material_change_password),
    KoinComponent {

    private val binding by viewBinding(FragmentMaterialChangePasswordBinding::bind)

    /**
     * sharedViewModel takes the instance from the host activity, so typed passwords outlive this
     * fragment and are visible to other fragments of that activity.
     */
    val viewModel by sharedViewModel<RegisterViewModel>()

    /**
     * Resolved lazily on first use in onViewCreated. A missing extra falls back to an all-null
     * value, which skips tinting, but requireArguments still throws if no arguments bundle was
     * set.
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

            // The compound drawables take the same colour as tintList, wrapped through
            // TextViewCompat.
            TextViewCompat.setCompoundDrawableTintList(binding.currentPasswordInput, ColorStateList.valueOf(primaryColor))
            TextViewCompat.setCompoundDrawableTintList(binding.newPasswordInput, ColorStateList.valueOf(primaryColor))

            binding.saveButton.backgroundTintList = tintList
            binding.saveButtonProgress.indeterminateTintList = tintList
        }

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.currentPasswordInput.apply {
            // The stored value is set before the change callback is added, so the callback only
            // follows edits made after this seed.
            setText(viewModel.currentPassword)
            addOnTextChanged { viewModel.setCurrentPassword(it) }
        }
        binding.newPasswordInput.apply {
            setText(viewModel.newPassword)
            addOnTextChanged { viewModel.setNewPassword(it) }
        }

        binding.saveButton.setOnClickListener {
            viewModel.changePassword()
        }

        // Hide password
        binding.currentPasswordInput.transformationMethod = PasswordTransformationMethod()
        binding.newPasswordInput.transformationMethod = PasswordTransformationMethod()

        // Observing with viewLifecycleOwner ends the callbacks with the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.newPassword.isErrorEnabled = it != null
            binding.newPassword.error = it?.formatError(requireContext())
        }

        viewModel.countryError.observe(viewLifecycleOwner) {
            // All three streams write the same newPassword slot, so whichever emitted last is
            // shown. A null clears the message and turns the error area off.
            binding.newPassword.isErrorEnabled = it != null
            binding.newPassword.error = it?.formatError(requireContext())
        }

        viewModel.genderError.observe(viewLifecycleOwner) {
            binding.newPassword.isErrorEnabled = it != null
            binding.newPassword.error = it?.formatError(requireContext())
        }
    }

    companion object {

        const val EXTRA_CUSTOMIZATION = "extra_customization"
    }
}
