/*
 * Mirrors an observed group size onto the step's radio group and enables the continue button only
 * while a size is set.
 */
package app.onboarding

import android.widget.RadioButton
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.feature.onboarding.OnboardingStepGroupSizeFragment

class GroupSizeSelectedHandler(
    private val fragment: OnboardingStepGroupSizeFragment
) : (TrainingGroupSize?) -> Unit {

    override fun invoke(size: TrainingGroupSize?) {
        val radioGroup = fragment.binding.radioGroup

        // The radio buttons use the enum ordinal as their view id.
        if (size != null && radioGroup.checkedRadioButtonId == -1) {
            // Preselection happens only while nothing is checked (-1), so an existing selection is
            // never replaced.
            val radioButton = radioGroup.findViewById<RadioButton>(size.ordinal)
            radioButton?.isChecked = true
        }

        fragment.onboardingViewModel.setContinueEnabled(size != null)
    }
}
