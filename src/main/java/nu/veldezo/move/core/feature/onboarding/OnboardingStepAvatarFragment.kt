/*
 * Hosts the avatar step of onboarding. Tapping the image or the camera button opens the picker's
 * source dialog, and the picker passes a chosen image or a delete choice on to the step's view
 * model. Each time the fragment starts, it observes that view model's state through
 * AvatarStateBinder and reports the current step to the view model shared across the onboarding
 * graph.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.auth.AvatarPhotoPicker
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentOnboardingStepAvatarBinding
import quanebex.viewBinding

@AndroidEntryPoint(Fragment::class)
class OnboardingStepAvatarFragment : Hilt_OnboardingStepAvatarFragment() {

    val binding by viewBinding(FragmentOnboardingStepAvatarBinding::bind)

    private val viewModel by viewModels<OnboardingStepAvatarViewModel>()

    // Shared with the other onboarding steps through the navigation graph
    val onboardingViewModel by hiltNavGraphViewModels<OnboardingViewModel>(R.id.onboardingGraph)

    override fun onStart() {
        super.onStart()

        onboardingViewModel.setCurrentStep(R.string.general_next)

        // The observation is bound to viewLifecycleOwner, so updates stop once the fragment's view
        // is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, AvatarStateBinder(this))
    }

    /**
     * Built when the fragment is constructed, before any view exists. Its callbacks only forward
     * to viewModel, which is resolved lazily the first time a callback runs.
     */
    val avatarInput = AvatarPhotoPicker(
        fragment = this,
        onImageSelected = { uri -> viewModel.updateAvatar(uri) },
        onDeleteChosen = { viewModel.deleteAvatar() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image and the camera button open the same source dialog.
        binding.image.setOnClickListener {
            avatarInput.showSourceDialog(requireContext())
        }

        binding.cameraButton.setOnClickListener {
            avatarInput.showSourceDialog(requireContext())
        }
    }

    companion object
}
