/*
 * A Material-styled login form that reads and writes the email and password held in the activity's
 * RegisterViewModel and starts login through it. An optional tint color from the arguments
 * recolors the controls. Back and forgot-password clicks go to LoginClickListener, while loading
 * state and field errors come back through observers tied to the view lifecycle.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import app.sportid.createPressedColorStateList
import di.koinInstance
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.databinding.FragmentMaterialLoginBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.viewBinding

class MaterialLoginFragment : Fragment(R.layout.fragment_material_login), KoinComponent {

    /**
     * Koin lookups made through KoinComponent resolve against koinInstance() rather than a global
     * default.
     */
    override fun getKoin(): Koin = koinInstance()
    val binding by viewBinding(FragmentMaterialLoginBinding::bind)
    private val viewModel by sharedViewModel<RegisterViewModel>()
    private val customization by lazy {
        requireArguments().getParcelable<ParcelableOptionalInts>("extra_customization")
            ?: ParcelableOptionalInts(null, null)
    }

    /**
     * When optionalId is null, all views keep their layout colors; otherwise every listed control
     * takes the same color.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Theming
        customization.optionalId?.let { tintColor ->
            val tintStateList = ColorStateList.valueOf(tintColor)
            binding.back.imageTintList = tintStateList
            binding.title.setTextColor(tintColor)
            TextViewCompat.setCompoundDrawableTintList(binding.passwordInput, ColorStateList.valueOf(tintColor))
            binding.loginButton.backgroundTintList = ColorStateList.valueOf(tintColor)
            // The forgot-password text gets a state list built from the tint rather than a single
            // color, unlike the other controls.
            binding.forgotPasswordButton.setTextColor(tintColor.createPressedColorStateList())
            binding.loginButtonProgress.indeterminateTintList = ColorStateList.valueOf(tintColor)
        }

        // Navigation
        binding.back.setOnClickListener(LoginClickListener(this, LoginClickListener.ButtonType.BACK))

        // Log in
        binding.emailInput.setText(viewModel.email)
        // The listener is added after setText, so the initial fill is not echoed back; each later
        // edit overwrites viewModel.email, and the password works the same way.
        binding.emailInput.addOnTextChanged { viewModel.email = it }
        binding.passwordInput.setText(viewModel.password)
        binding.passwordInput.addOnTextChanged { viewModel.password = it }
        binding.loginButton.setOnClickListener {
            // Login reads the credentials from the view model fields kept in sync above, not from
            // the views.
            viewModel.loginClick()
        }
        binding.forgotPasswordButton.setOnClickListener(LoginClickListener(this, LoginClickListener.ButtonType.FORGOT_PASSWORD))

        // Mask the password
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // Observe the viewModel
        with(viewModel) {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and never
            // touch a stale binding.
            loading.observe(viewLifecycleOwner, LoadingHandler(this@MaterialLoginFragment))
            emailError.observe(viewLifecycleOwner, EmailErrorHandler(this@MaterialLoginFragment))
            passwordError.observe(viewLifecycleOwner, PasswordErrorHandler(this@MaterialLoginFragment))
        }
    }

    companion object
}
