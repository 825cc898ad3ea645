/*
 * Shows the current training type in the radio group and enables continue only when a type is set.
 */
package app.onboarding

import android.widget.RadioButton
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.move.core.feature.onboarding.OnboardingStepTrainingTypeFragment

class TrainingTypeLambda(val fragment: OnboardingStepTrainingTypeFragment) : (TrainingType?) -> Unit {
    override fun invoke(trainingType: TrainingType?) {
        val radioGroup = fragment.binding.radioGroup
        // A checked id of -1 means nothing is checked yet; a button the user already checked is
        // left alone.
        if (trainingType != null && radioGroup.checkedRadioButtonId == -1) {
            // Radio button ids are the training type ordinals.
            val radioButton = radioGroup.findViewById<RadioButton>(trainingType.ordinal)
            // When no button has that id, findViewById returns null and nothing is checked.
            radioButton?.let { it.isChecked = true }
        }
        fragment.viewModel.setContinueEnabled(trainingType != null)
    }
}
