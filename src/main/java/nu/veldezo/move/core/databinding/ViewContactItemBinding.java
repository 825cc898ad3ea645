/*
 * Inflates the contact row's merge layout straight into a caller's ViewGroup, then finds its icon
 * and text among that group's children; the group itself is kept as root.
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
 * Binding of view_contact_item, one contact row of the organisation detail: icon and text.
 */
public final class ViewContactItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ViewContactItemBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        // find searches parent's children in order and returns the first match, so when several
        // rows share one parent the fields point at the first row's views.
        this.icon = find(rootView, R.id.icon);
        this.text = find(rootView, R.id.text);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates view_contact_item (a merge layout) into parent, which becomes the root. */
    @NonNull
    public static ViewContactItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout needs a parent; with a non-null parent, this two-argument inflate
        // attaches the merged children directly to it.
        inflater.inflate(R.layout.view_contact_item, parent);
        return new ViewContactItemBinding(parent);
    }

    /**
     * Throws a NullPointerException carrying the full resource name when id is absent, so the
     * constructor fails on the first missing view.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
