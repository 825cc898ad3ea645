/*
 * Shows the last onboarding step: a title whose app name is tinted with the theme's primary
 * colour, plus the user's profile from a view model used only by this screen. The onboarding view
 * model is scoped to the onboarding graph, so the step set in onStart goes to state that other
 * steps can share.
 */
package nu.veldezo.move.core.feature.onboarding

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.core.getColorAttr
import app.onboarding.ProfileImageObserver
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentOnboardingStepFinishedBinding
import quanebex.viewBinding

@AndroidEntryPoint
class OnboardingStepFinishedFragment : Hilt_OnboardingStepFinishedFragment() {

    val binding by viewBinding(FragmentOnboardingStepFinishedBinding::bind, null)
    /**
     * Scoped to R.id.onboardingGraph, so it outlives this fragment, unlike finishedViewModel.
     */
    private val onboardingViewModel by hiltNavGraphViewModels<OnboardingViewModel>(R.id.onboardingGraph)
    private val finishedViewModel: OnboardingStepFinishedViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        onboardingViewModel.setCurrentStep(R.string.onboarding_step_finished_button)

        // viewLifecycleOwner can be used here because onStart runs after onViewCreated.
        finishedViewModel.profile.observe(viewLifecycleOwner, ProfileImageObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Title with primary coloured app name
        val appName = getString(R.string.app_name)
        val title = getString(R.string.onboarding_step_finished_title, appName)
        val titleSpan = SpannableString(title).apply {
            // Example: with title "Welcome to App" and appName "App", index is 11 and the span
            // covers 11 to 14; exclusive-exclusive leaves text inserted at either edge uncoloured.
            val index = title.indexOf(appName)
            setSpan(
                ForegroundColorSpan(requireContext().getColorAttr(R.attr.colorPrimary, Color.BLACK)),
                index,
                index + appName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.stepFinishedTitle.text = titleSpan
    }

    companion object

}
