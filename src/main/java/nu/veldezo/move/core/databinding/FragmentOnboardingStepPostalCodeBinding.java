package nu.veldezo.move.core.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.core.components.MoveInput;

/**
 * Binding of fragment_onboarding_step_postal_code. PostalCodeBindingFactory checks the layout's
 * views and keeps the root and the postal code input.
 */
public final class FragmentOnboardingStepPostalCodeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MoveInput input;

    public FragmentOnboardingStepPostalCodeBinding(@NonNull ScrollView rootView, @NonNull MoveInput input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
