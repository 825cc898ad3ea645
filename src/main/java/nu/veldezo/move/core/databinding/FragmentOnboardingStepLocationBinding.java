/*
 * Gives typed access to the location onboarding step's radio group, under a ScrollView root.
 * inflate builds the view tree and passes its root to bind. bind looks the group up once and
 * either constructs the binding or throws with the id's resource name. Callers can reach the group
 * as a field or through getRadioGroup.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_onboarding_step_location: one radio button per choice in {@link #stepLocationOptions}.
 */
public final class FragmentOnboardingStepLocationBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RadioGroup stepLocationOptions;

    private FragmentOnboardingStepLocationBinding(@NonNull ScrollView rootView, @NonNull RadioGroup stepLocationOptions) {
        this.rootView = rootView;
        this.stepLocationOptions = stepLocationOptions;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /** The options' group as the step's handlers name it. */
    @NonNull
    public RadioGroup getRadioGroup() {
        // This returns the same RadioGroup as the public field; the two are not separate views.
        return stepLocationOptions;
    }

    @NonNull
    public static FragmentOnboardingStepLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_step_location, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingStepLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup. A null result breaks out, and the message names
            // R.id.stepLocationOptions.
            id = R.id.stepLocationOptions;
            RadioGroup stepLocationOptions = ViewBindings.findChildViewById(rootView, id);
            if (stepLocationOptions == null) {
                break missingId;
            }
            // The root must be a ScrollView, otherwise this cast throws ClassCastException.
            return new FragmentOnboardingStepLocationBinding((ScrollView) rootView, stepLocationOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
