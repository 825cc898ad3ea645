/*
 * Forwards each finished edit of the sports search field to the view model's search query, so the
 * query tracks the text as typed.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsFragment

class SportsSearchTextWatcher(
    private val fragment: OnboardingStepSportsFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.sportsViewModel
        // A null editable is sent as an empty query rather than skipped.
        val newText = s?.toString() ?: ""
        viewModel.searchQuery.value = newText
    }
}
