/*
 * Shows the Veldezo-style reset form and works like the Material variant. It shares
 * RegisterViewModel with the activity, mirrors the email input into viewModel.email and starts
 * doReset from the button. Progress and email errors are drawn through the Veldezo handlers. When
 * the customization argument carries a color, that tint is also set as the error background of the
 * VeldezoInput children.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import forgotpassword.VeldezoPasswordErrorHandler
import forgotpassword.VeldezoResetButtonVisibilityHandler
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.viewBinding

class VeldezoForgotPasswordFragment : Fragment(R.layout.fragment_veldezo_forgot_password), KoinComponent {
    
    val binding by viewBinding(FragmentVeldezoForgotPasswordBinding::bind)
    val viewModel: RegisterViewModel by sharedViewModel()
    /**
     * Falls back to a default instance when the arguments hold no customization.
     */
    private val customization by lazy { requireArguments().getParcelable<ParcelableOptionalInts>("extra_customization") ?: ParcelableOptionalInts(null, null) }
    
    companion object {}
    
    override fun onViewCreated(
        view: View,
        @Suppress("unused_parameter")
        savedInstanceState: Bundle?
    ) {
        customization.optionalId?.let { color ->
            val tintList = ColorStateList.valueOf(color)
            with(binding) {
                back.imageTintList = tintList
                title.setTextColor(color)
                resetButton.backgroundTintList = tintList
                resetProgress.indeterminateTintList = tintList
            
                // children lists only direct children of the root. A VeldezoInput nested inside
                // another group is not recolored.
                binding.root.children.filterIsInstance<VeldezoInput>().forEach { it.setErrorBackgroundColor(color) }
            }
        }
        
        binding.back.setOnClickListener { activity?.onBackPressed() }
        
        // The stored email is shown first, then changes are written back through the inner
        // editText, so a re-created view keeps what was typed.
        binding.email.text = viewModel.email
        binding.email.editText.addOnTextChanged { viewModel.email = it }
        binding.resetButton.setOnClickListener { viewModel.doReset() }
        
        // viewLifecycleOwner drops these observers when the view is destroyed, so a new view does
        // not stack a second pair.
        viewModel.resetInProgress.observe(viewLifecycleOwner, VeldezoResetButtonVisibilityHandler(this))
        viewModel.emailError.observe(viewLifecycleOwner, VeldezoPasswordErrorHandler(this))
    }
}
