/*
 * Routes a radio group's checked change to one of three onboarding step fragments, chosen by kind.
 * It then stores the enum option whose ordinal equals the checked id in that fragment's view-model
 * saved state. Kind 0 stores a group size under "group_size", kind 1 a sport personality under
 * "personality", and any other kind a training type under "training_type". The fragment given to
 * the constructor must have the type its kind casts to, or the first change throws
 * ClassCastException.
 */
package app.onboarding;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import java.util.NoSuchElementException;

import nu.veldezo.move.core.data.model.dto.SportPersonality;
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize;
import nu.veldezo.move.core.data.model.dto.TrainingType;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepGroupSizeFragment;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepPersonalityFragment;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepTrainingTypeFragment;
import nu.veldezo.move.core.feature.onboarding.OnboardingViewModel;

public final class OnboardingChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final Fragment fragment;
    /**
     * Selects the step: 0 for group size, 1 for personality, any other value for training type; it
     * must agree with the fragment's runtime type.
     */
    public final int kind;

    public OnboardingChoiceListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Stores the option whose ordinal equals the checked id
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                // This step reads its model through getOnboardingViewModel, while the other two
                // steps use getViewModel.
                OnboardingStepGroupSizeFragment fragment = (OnboardingStepGroupSizeFragment) this.fragment;

                OnboardingStepGroupSizeFragment.Companion companion = OnboardingStepGroupSizeFragment.Companion;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Stops at the first option whose ordinal equals the id; e.g. checked id 1 stores
                // the size with ordinal 1.
                for (TrainingGroupSize size : fragment.getGroupSizes()) {
                    if (size.ordinal() == checkedId) {
                        fragment.getOnboardingViewModel().getSavedStateHandle().set("group_size", size);
                        return;
                    }
                }
                // Reached when no ordinal matches, for example -1 after the group's check is
                // cleared.
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            case 1: {
                OnboardingStepPersonalityFragment fragment = (OnboardingStepPersonalityFragment) this.fragment;

                OnboardingStepPersonalityFragment.Companion companion = OnboardingStepPersonalityFragment.Companion;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                for (SportPersonality personality : fragment.getSportPersonalities()) {
                    if (personality.ordinal() == checkedId) {
                        fragment.getViewModel().getSavedStateHandle().set("personality", personality);
                        return;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            // Every kind other than 0 and 1, negative values included, takes this branch.
            default: {
                OnboardingStepTrainingTypeFragment fragment = (OnboardingStepTrainingTypeFragment) this.fragment;

                OnboardingStepTrainingTypeFragment.Companion companion = OnboardingStepTrainingTypeFragment.Companion;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                for (TrainingType type : fragment.getTrainingTypes()) {
                    if (type.ordinal() == checkedId) {
                        fragment.getViewModel().getSavedStateHandle().set("training_type", type);
                        return;
                    }
                }
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }
    }
}
