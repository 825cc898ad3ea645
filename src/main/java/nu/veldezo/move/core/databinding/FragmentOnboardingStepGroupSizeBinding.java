/*
 * Gives typed access to the group-size onboarding step's radio group, under a ScrollView root.
 * inflate builds the view tree and passes its root to bind. bind performs the one lookup and
 * either constructs the binding or throws naming the id. The group is reachable both as a field
 * and through getRadioGroup.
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
 * Binding of fragment_onboarding_step_group_size: one radio button per choice in {@link #stepGroupSizeOptions}.
 */
public final class FragmentOnboardingStepGroupSizeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RadioGroup stepGroupSizeOptions;

    private FragmentOnboardingStepGroupSizeBinding(@NonNull ScrollView rootView, @NonNull RadioGroup stepGroupSizeOptions) {
        this.rootView = rootView;
        this.stepGroupSizeOptions = stepGroupSizeOptions;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /** The options' group as the step's handlers name it. */
    @NonNull
    public RadioGroup getRadioGroup() {
        // This returns the same object as the public field, so both names refer to one RadioGroup,
        // and a listener set through either one applies to it.
        return stepGroupSizeOptions;
    }

    @NonNull
    public static FragmentOnboardingStepGroupSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, which bind casts to ScrollView.
        View root = inflater.inflate(R.layout.fragment_onboarding_step_group_size, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingStepGroupSizeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single lookup. When it is null, the break skips the return and the message names
            // R.id.stepGroupSizeOptions.
            id = R.id.stepGroupSizeOptions;
            RadioGroup stepGroupSizeOptions = ViewBindings.findChildViewById(rootView, id);
            if (stepGroupSizeOptions == null) {
                break missingId;
            }
            // The root must be a ScrollView for this cast.
            return new FragmentOnboardingStepGroupSizeBinding((ScrollView) rootView, stepGroupSizeOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
