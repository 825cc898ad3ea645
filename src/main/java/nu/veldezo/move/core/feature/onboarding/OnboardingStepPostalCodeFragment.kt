/*
 * Shows the postal-code onboarding step, backed by an OnboardingViewModel shared across the
 * onboarding navigation graph. onViewCreated fills the input from the shared postal code and
 * attaches a text watcher. onStart observes the code and its error with the view's lifecycle, and
 * hands each update to a helper observer that receives this fragment.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import app.onboarding.PostalCodeErrorUpdater
import app.onboarding.PostalCodeSubmitLabelUpdater
import app.onboarding.PostalCodeTextWatcher
import quanebex.viewBinding

@AndroidEntryPoint
class OnboardingStepPostalCodeFragment : Hilt_OnboardingStepPostalCodeFragment() {

    val binding by viewBinding(PostalCodeBindingFactory)
    val onboardingViewModel by hiltNavGraphViewModels<OnboardingViewModel>(R.id.onboardingGraph)

    override fun onStart() {
        super.onStart()
        onboardingViewModel.postalCode.observe(viewLifecycleOwner, PostalCodeSubmitLabelUpdater(this))
        onboardingViewModel.postalCodeError.observe(viewLifecycleOwner, PostalCodeErrorUpdater(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.input.apply {
            // An unset postal code shows as an empty field rather than failing.
            setText(onboardingViewModel.postalCode.value ?: "")
            addTextWatcher(PostalCodeTextWatcher(this@OnboardingStepPostalCodeFragment))
        }
    }

    companion object
}
