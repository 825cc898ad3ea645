/*
 * Reacts to a radio group's checked change by finding the training location whose enum ordinal
 * equals the checked id. It saves that location in the fragment's view-model saved state under
 * "location". Each radio button id must therefore equal the ordinal of an entry in the fragment's
 * training locations, and an id with no match throws NoSuchElementException.
 */
package app.onboarding;

import android.widget.RadioGroup;

import java.util.NoSuchElementException;

import nu.veldezo.move.core.data.model.dto.TrainingLocation;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepLocationFragment;
import nu.veldezo.move.core.feature.onboarding.OnboardingViewModel;

public final class LocationRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final OnboardingStepLocationFragment fragment;

    public LocationRadioListener(OnboardingStepLocationFragment fragment) {
        this.fragment = fragment;
    }

    // Stores the location whose ordinal equals the checked id
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        OnboardingStepLocationFragment.Companion companion = OnboardingStepLocationFragment.Companion;

        OnboardingStepLocationFragment fragment = this.fragment;

        // Throws at once if the fragment held by this listener is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Linear search that stops at the first match; e.g. checked id 2 stores the location with
        // ordinal 2.
        for (TrainingLocation location : fragment.getTrainingLocations()) {
            if (location.ordinal() == checkedId) {
                fragment.getViewModel().getSavedStateHandle().set("location", location);
                return;
            }
        }
        // Reached for ids with no matching ordinal, such as -1, which RadioGroup reports when its
        // check is cleared.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
