/*
 * Gives typed access to the personality onboarding step's radio group, under a ScrollView root.
 * inflate builds the view tree and passes its root to bind. bind performs a single lookup and
 * either constructs the binding or throws with that id's resource name. The private constructor
 * means every instance comes from bind. The group is exposed both as a field and through
 * getRadioGroup.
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
 * Binding of fragment_onboarding_step_personality: one radio button per choice in {@link #stepPersonalityOptions}.
 */
public final class FragmentOnboardingStepPersonalityBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RadioGroup stepPersonalityOptions;

    private FragmentOnboardingStepPersonalityBinding(@NonNull ScrollView rootView, @NonNull RadioGroup stepPersonalityOptions) {
        this.rootView = rootView;
        this.stepPersonalityOptions = stepPersonalityOptions;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /** The options' group as the step's handlers name it. */
    @NonNull
    public RadioGroup getRadioGroup() {
        // This returns the same object as the public field, so both give the one RadioGroup.
        return stepPersonalityOptions;
    }

    @NonNull
    public static FragmentOnboardingStepPersonalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, which bind later casts to ScrollView.
        View root = inflater.inflate(R.layout.fragment_onboarding_step_personality, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingStepPersonalityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The one lookup. When it is null, the break leads to the throw naming
            // R.id.stepPersonalityOptions.
            id = R.id.stepPersonalityOptions;
            RadioGroup stepPersonalityOptions = ViewBindings.findChildViewById(rootView, id);
            if (stepPersonalityOptions == null) {
                break missingId;
            }
            // The root must be a ScrollView for this cast to succeed.
            return new FragmentOnboardingStepPersonalityBinding((ScrollView) rootView, stepPersonalityOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
