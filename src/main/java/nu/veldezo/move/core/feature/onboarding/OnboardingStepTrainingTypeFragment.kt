/*
 * Shows one radio button for each TrainingType, in the layout's option group. It shares an
 * OnboardingViewModel scoped to the onboarding navigation graph. onViewCreated builds the buttons
 * and attaches the choice listener. onResume sets the step, then observes the chosen type so that
 * the matching button is checked.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import quanebex.viewBinding
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.move.core.databinding.FragmentOnboardingStepTrainingTypeBinding
import app.binding.OnboardingOptionBinding
import app.onboarding.OnboardingChoiceListener

@AndroidEntryPoint
class OnboardingStepTrainingTypeFragment : Fragment(R.layout.fragment_onboarding_step_training_type) {
    val binding by viewBinding(FragmentOnboardingStepTrainingTypeBinding::bind)
    val viewModel: OnboardingViewModel by hiltNavGraphViewModels(R.id.onboardingGraph)

    val trainingTypes = TrainingType.values()

    override fun onResume() {
        super.onResume()

        viewModel.setCurrentStep(R.string.general_next)
        // onResume can run many times for the same view lifecycle, so earlier observers are
        // cleared first to stop them stacking up.
        viewModel.trainingType.removeObservers(viewLifecycleOwner)
        viewModel.trainingType.observe(viewLifecycleOwner) { type ->
            if (type != null) {
                // Each button's id is its enum ordinal, so a type with ordinal 2 checks the button
                // whose id is 2.
                binding.stepTrainingTypeOptions.check(type.ordinal)
            }
            // Continue only once a training type is chosen.
            viewModel.setContinueEnabled(type != null)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.stepTrainingTypeOptions.apply {
            trainingTypes.forEach { type ->
                (OnboardingOptionBinding.inflate(layoutInflater, this)
                    .root as RadioButton).apply {
                        // Ties each button to its TrainingType, which lets ids and ordinals be
                        // used interchangeably.
                        id = type.ordinal
                        setText(type.titleRes)
                    }
            }

            setOnCheckedChangeListener(OnboardingChoiceListener(2, this@OnboardingStepTrainingTypeFragment))
        }
    }

    companion object
}
