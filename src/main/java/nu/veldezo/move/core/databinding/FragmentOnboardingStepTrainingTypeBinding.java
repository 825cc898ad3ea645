/*
 * Gives typed access to the training-type onboarding step. inflate turns the layout resource into
 * views and hands the root to bind. bind looks up the one required radio group and wraps the root
 * and the group in a binding. The step then reads and sets its chosen option through that group,
 * reached either by the field or by getRadioGroup.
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
 * Binding of fragment_onboarding_step_training_type: one radio button per choice in {@link #stepTrainingTypeOptions}.
 */
public final class FragmentOnboardingStepTrainingTypeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RadioGroup stepTrainingTypeOptions;

    private FragmentOnboardingStepTrainingTypeBinding(@NonNull ScrollView rootView, @NonNull RadioGroup stepTrainingTypeOptions) {
        this.rootView = rootView;
        this.stepTrainingTypeOptions = stepTrainingTypeOptions;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /** The options' group as the step's handlers name it. */
    @NonNull
    public RadioGroup getRadioGroup() {
        return stepTrainingTypeOptions;
    }

    @NonNull
    public static FragmentOnboardingStepTrainingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater give the root layout
        // params from that parent, while the next lines decide whether the root is actually added.
        View root = inflater.inflate(R.layout.fragment_onboarding_step_training_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingStepTrainingTypeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared throw below, with id
        // still holding the id that was looked up last.
        missingId: {
            id = R.id.stepTrainingTypeOptions;
            RadioGroup stepTrainingTypeOptions = ViewBindings.findChildViewById(rootView, id);
            if (stepTrainingTypeOptions == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ScrollView; a root of any other type
            // throws ClassCastException here.
            return new FragmentOnboardingStepTrainingTypeBinding((ScrollView) rootView, stepTrainingTypeOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
