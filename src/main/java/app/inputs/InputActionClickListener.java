/*
 * Handles clicks on a MoveInput, with behaviour chosen by the index given at construction. Indices
 * 0, 1 and 2 all forward the click by calling performClick on the input, and any other index
 * clears its text.
 */
package app.inputs;

import android.view.View;

import app.runtime.NullChecks;

import nu.veldezo.move.core.components.MoveInput;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsFragment;

public final class InputActionClickListener implements View.OnClickListener {
    public final int index;
    public final MoveInput input;

    public InputActionClickListener(MoveInput moveInput, int index) {
        this.index = index;
        this.input = moveInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any index other than 0, 1 or 2, negatives included, lands in the clearing branch.
        switch (this.index) {
            case 0: {
                MoveInput this$0 = this.input;
                int noFlags = MoveInput.NO_FLAGS;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                this$0.performClick();
                return;
            }
            case 1: {
                MoveInput this$0 = this.input;
                int noFlags = MoveInput.NO_FLAGS;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                this$0.performClick();
                return;
            }
            case 2: {
                MoveInput this$0 = this.input;
                int noFlags = MoveInput.NO_FLAGS;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                this$0.performClick();
                return;
            }
            default: {
                OnboardingStepSportsFragment.Companion companion = OnboardingStepSportsFragment.Companion;
                MoveInput this_with = this.input;
                // The null check throws before setText if no input was supplied; setting an empty
                // string leaves the field blank.
                NullChecks.checkNotNullParameter(this_with, "$this_with");
                this_with.setText("");
                return;
            }
        }
    }
}
