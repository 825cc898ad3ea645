/*
 * Applies an observed sport personality to the step's radio group and gates the continue button on
 * whether a personality is present; a null value disables continuing.
 */
package app.onboarding

import android.widget.RadioButton
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.feature.onboarding.OnboardingStepPersonalityFragment

class PersonalitySelectedHandler(
    private val fragment: OnboardingStepPersonalityFragment
) : (SportPersonality?) -> Unit {

    override fun invoke(personality: SportPersonality?) {
        val radioGroup = fragment.binding.radioGroup

        // The radio buttons use the enum ordinal as their view id.
        if (personality != null && radioGroup.checkedRadioButtonId == -1) {
            val radioButton = radioGroup.findViewById<RadioButton>(personality.ordinal)
            // The safe call skips checking when no button carries that ordinal as its id.
            radioButton?.isChecked = true
        }

        fragment.viewModel.setContinueEnabled(personality != null)
    }
}
