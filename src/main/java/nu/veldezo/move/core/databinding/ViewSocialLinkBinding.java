/*
 * Adds one social-link row to a caller's ViewGroup from a merge layout, then binds the icon, label
 * and divider found among that group's children; the group stands as root.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of view_social_link, one social-media row of the organisation detail: icon, label and a divider below.
 */
public final class ViewSocialLinkBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    /**
     * Runs after inflation, so parent already holds the merged children when find searches them.
     */
    private ViewSocialLinkBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.icon = find(rootView, R.id.icon);
        this.label = find(rootView, R.id.label);
        this.divider = find(rootView, R.id.divider);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates view_social_link (a merge layout) into parent, which becomes the root. */
    @NonNull
    public static ViewSocialLinkBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, this inflate overload attaches the merged children to it, which
        // a merge layout requires.
        inflater.inflate(R.layout.view_social_link, parent);
        return new ViewSocialLinkBinding(parent);
    }

    private static <T extends View> T find(View root, int id) {
        // Only parent's children and their subtrees are searched; a miss throws with the id's full
        // resource name.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
