/*
 * Shows or clears the postal code field's error from an optional string resource id.
 */
package app.onboarding

import nu.veldezo.move.core.feature.onboarding.OnboardingStepPostalCodeFragment

class PostalCodeErrorUpdater(
    private val fragment: OnboardingStepPostalCodeFragment
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        val inputLayout = fragment.binding.input
        val errorText = if (value != null) fragment.getString(value) else null

        inputLayout.errorText = errorText
        // Enabled only when the resolved text is non-empty, so null turns the error state off.
        inputLayout.setErrorEnabled(!inputLayout.errorText.isNullOrEmpty())
    }
}
