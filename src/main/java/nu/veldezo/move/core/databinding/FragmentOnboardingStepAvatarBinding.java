/*
 * Gives typed access to the avatar onboarding step's views: the image, its upload progress bar,
 * the camera button, the title and the description. inflate builds the view tree and passes its
 * root to bind. bind looks up the five ids inside a labelled block; any null breaks out to the
 * throw, and only a full set reaches the return. The constructor is private, so every instance has
 * passed these checks.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_onboarding_step_avatar: the avatar with its camera button and upload progress, title and description.
 */
public final class FragmentOnboardingStepAvatarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar avatarProgress;

    @NonNull
    public final FloatingActionButton cameraButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    private FragmentOnboardingStepAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ProgressBar avatarProgress, @NonNull FloatingActionButton cameraButton, @NonNull TextView title, @NonNull TextView description) {
        this.rootView = rootView;
        this.image = image;
        this.avatarProgress = avatarProgress;
        this.cameraButton = cameraButton;
        this.title = title;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingStepAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root rather than the parent, which is the view
        // bind casts and searches.
        View root = inflater.inflate(R.layout.fragment_onboarding_step_avatar, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingStepAvatarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run image, avatarProgress, cameraButton, title, description, each after the last
        // succeeded. id is set before each one, so if cameraButton is absent the message names
        // R.id.cameraButton and title and description are not searched for.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.avatarProgress;
            ProgressBar avatarProgress = ViewBindings.findChildViewById(rootView, id);
            if (avatarProgress == null) {
                break missingId;
            }
            id = R.id.cameraButton;
            FloatingActionButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast.
            return new FragmentOnboardingStepAvatarBinding((LinearLayout) rootView, image, avatarProgress, cameraButton, title, description);
        }
        // This local shares its name with the block label. Java keeps labels in a separate
        // namespace, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
