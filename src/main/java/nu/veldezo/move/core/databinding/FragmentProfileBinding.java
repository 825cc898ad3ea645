/*
 * Binds fragment_profile, a FrameLayout holding a fragment container and an included loading
 * overlay. inflate creates the views and delegates to bind. bind checks both children and binds
 * the overlay through LayoutLoadingOverlayBinding. Only then does it build the binding, so callers
 * get the container for the child fragment and the overlay's own binding from one object.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_profile: the container of the tour or the logged-in profile, and the loading overlay.
 */
public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView profileFragmentContainer;

    @NonNull
    public final LayoutLoadingOverlayBinding profileLoadingOverlay;

    private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView profileFragmentContainer, @NonNull LayoutLoadingOverlayBinding profileLoadingOverlay) {
        this.rootView = rootView;
        this.profileFragmentContainer = profileFragmentContainer;
        this.profileLoadingOverlay = profileLoadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so the parent only supplies layout params; the root
        // is added here only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup, so when a lookup returns null the break leaves id
        // naming that view. For example, a found container but a missing overlay gives a message
        // built from the overlay id's resource name.
        missingId: {
            id = R.id.profileFragmentContainer;
            FragmentContainerView profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileFragmentContainer == null) {
                break missingId;
            }
            id = R.id.profileLoadingOverlay;
            View profileLoadingOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (profileLoadingOverlayView == null) {
                break missingId;
            }
            // The overlay is an included layout, so its root view is handed to its own binding
            // class rather than stored as a plain View.
            LayoutLoadingOverlayBinding profileLoadingOverlay = LayoutLoadingOverlayBinding.bind(profileLoadingOverlayView);
            return new FragmentProfileBinding((FrameLayout) rootView, profileFragmentContainer, profileLoadingOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
