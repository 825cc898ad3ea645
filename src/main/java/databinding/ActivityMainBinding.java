/*
 * Holds the views of activity_main. bind looks up the bottom navigation, the force-update overlay,
 * the navigation host and the snackbar anchor in that order. It binds the overlay as its own
 * LayoutForceUpdateBinding and casts the root to ConstraintLayout. The first missing view stops
 * the lookups and throws NullPointerException. The public constructor also lets callers assemble a
 * binding from views they already hold.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveBottomNavigationView;

/**
 * Binding of activity_main: the navigation host, the bottom navigation, the snackbar anchor and the
 * force-update overlay.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MoveBottomNavigationView bottomNav;

    /**
     * A binding for the overlay's own layout, not a view; its root is the view found under
     * R.id.forceUpdateoverlay.
     */
    public final LayoutForceUpdateBinding forceUpdateoverlay;

    public final FragmentContainerView navHost;

    public final FrameLayout snackbarAnchor;

    public ActivityMainBinding(ConstraintLayout rootView, MoveBottomNavigationView bottomNav,
            LayoutForceUpdateBinding forceUpdateoverlay, FragmentContainerView navHost,
            FrameLayout snackbarAnchor) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.forceUpdateoverlay = forceUpdateoverlay;
        this.navHost = navHost;
        this.snackbarAnchor = snackbarAnchor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps root as the layout itself; the parent gets the view
        // only through the explicit addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.bottomNav;
        // Each lookup stores its id before searching, so when a check fails, the throw at the end
        // names that view. For example, if bottomNav and the overlay exist but navHost does not,
        // id holds R.id.navHost.
        MoveBottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav != null) {
            id = R.id.forceUpdateoverlay;
            View forceUpdateoverlay = ViewBindings.findChildViewById(rootView, id);
            if (forceUpdateoverlay != null) {
                // The overlay is bound as a nested layout before navHost is looked up, so its
                // inner views are resolved first.
                LayoutForceUpdateBinding overlayBinding = LayoutForceUpdateBinding.bind(forceUpdateoverlay);
                id = R.id.navHost;
                FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
                if (navHost != null) {
                    id = R.id.snackbarAnchor;
                    FrameLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
                    if (snackbarAnchor != null) {
                        return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav,
                                overlayBinding, navHost, snackbarAnchor);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
