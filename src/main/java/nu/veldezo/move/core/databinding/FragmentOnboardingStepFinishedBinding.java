/*
 * Gives typed access to the final onboarding step's image and title. inflate builds the view tree
 * and passes its root to bind. bind looks up both ids inside a labelled block, breaking to a
 * single throw on the first null. The private constructor means instances exist only after both
 * lookups succeeded.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_onboarding_step_finished: the avatar and the welcome title.
 */
public final class FragmentOnboardingStepFinishedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView stepFinishedTitle;

    private FragmentOnboardingStepFinishedBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView stepFinishedTitle) {
        this.rootView = rootView;
        this.image = image;
        this.stepFinishedTitle = stepFinishedTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingStepFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_step_finished, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingStepFinishedBinding bind(@NonNull View rootView) {
        int id;
        // image is looked up first. If it is absent, the throw names R.id.image and
        // stepFinishedTitle is never searched for; if only the title is absent,
        // R.id.stepFinishedTitle is named.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.stepFinishedTitle;
            TextView stepFinishedTitle = ViewBindings.findChildViewById(rootView, id);
            if (stepFinishedTitle == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentOnboardingStepFinishedBinding((LinearLayout) rootView, image, stepFinishedTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
