/*
 * Normalizes postal code input after each edit, stores it in the view model's saved state and
 * enables continuing only when the view model accepts it.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.move.core.feature.onboarding.OnboardingStepPostalCodeFragment

class PostalCodeTextWatcher(
    private val fragment: OnboardingStepPostalCodeFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.onboardingViewModel
        val rawText = s?.toString() ?: ""
        // Example: " 1234 ab " becomes "1234AB"; inner spaces are removed as well as the ends.
        val cleaned = rawText.trim().replace(" ", "").uppercase()

        viewModel.savedStateHandle["postal_code"] = cleaned
        viewModel.setContinueEnabled(viewModel.isPostalCodeValid(cleaned))
    }
}
