/*
 * Shows the Material-style reset form. It keeps an email field in sync with the RegisterViewModel
 * it shares with the hosting activity, and its reset button calls doReset. Progress and email
 * errors come back through that view model's LiveData and are drawn by the two handlers, while the
 * activity observes the success result. An optional color from the customization argument tints
 * the screen.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import forgotpassword.PasswordErrorHandler
import forgotpassword.ResetButtonVisibilityHandler
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.databinding.FragmentMaterialForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.viewBinding

class MaterialForgotPasswordFragment() : Fragment(R.layout.fragment_material_forgot_password), KoinComponent {
    
    val binding by viewBinding(FragmentMaterialForgotPasswordBinding::bind)
    val viewModel: RegisterViewModel by sharedViewModel()
    /**
     * Read from the arguments, which the activity copies from its intent; when the key is absent a
     * default instance is used instead.
     */
    private val customization by lazy { requireArguments().getParcelable<ParcelableOptionalInts>("extra_customization") ?: ParcelableOptionalInts(null, null) }
    
    companion object {}
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tinting happens only when a color is present; otherwise the layout keeps its own colors.
        customization.optionalId?.let { color ->
            val tintList = ColorStateList.valueOf(color)
            with(binding) {
                back.imageTintList = tintList
                title.setTextColor(color)
                resetButton.backgroundTintList = tintList
                resetProgress.indeterminateTintList = tintList
            }
        }
        
        binding.back.setOnClickListener { activity?.onBackPressed() }
        
        binding.emailInput.setText(viewModel.email)
        // Attached after the field is seeded, so filling in the stored email is not reported back
        // as an edit.
        binding.emailInput.addOnTextChanged { viewModel.email = it }
        
        binding.resetButton.setOnClickListener { viewModel.doReset() }
        viewModel.resetInProgress.observe(viewLifecycleOwner, ResetButtonVisibilityHandler(this))
        viewModel.emailError.observe(viewLifecycleOwner, PasswordErrorHandler(this))
    }
    
}
