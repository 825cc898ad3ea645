/*
 * Builds the group-size onboarding step with one radio option for each TrainingGroupSize value,
 * and each option's view id equals that value's ordinal. Checked changes go to
 * OnboardingChoiceListener, and GroupSizeSelectedHandler observes the shared groupSize LiveData.
 */
package nu.veldezo.move.core.feature.onboarding

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import app.onboarding.GroupSizeSelectedHandler
import app.onboarding.OnboardingChoiceListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.databinding.FragmentOnboardingStepGroupSizeBinding
import app.binding.OnboardingOptionBinding
import quanebex.viewBinding

@AndroidEntryPoint
class OnboardingStepGroupSizeFragment : Hilt_OnboardingStepGroupSizeFragment() {

    val binding by viewBinding(FragmentOnboardingStepGroupSizeBinding::bind, null)

    val onboardingViewModel by hiltNavGraphViewModels<OnboardingViewModel>(R.id.onboardingGraph)

    /**
     * The enum's declaration order sets both the on-screen order and the ids, so reordering the
     * enum changes which id stands for which size.
     */
    val groupSizes = TrainingGroupSize.values()

    override fun onStart() {
        super.onStart()

        onboardingViewModel.setCurrentStep(R.string.general_next)

        onboardingViewModel.groupSize.observe(viewLifecycleOwner, GroupSizeSelectedHandler(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Add group size options
        val radioGroup = binding.stepGroupSizeOptions
        groupSizes.forEach {
            // inflate adds each option to the radio group.
            val radioButton = OnboardingOptionBinding.inflate(layoutInflater, radioGroup).root as RadioButton
            // Example: the third value gets id 2, so a checked id can index groupSizes directly.
            radioButton.id = it.ordinal
            radioButton.setText(it.titleRes)
        }

        radioGroup.setOnCheckedChangeListener(OnboardingChoiceListener(0, this))
    }

    companion object

}
