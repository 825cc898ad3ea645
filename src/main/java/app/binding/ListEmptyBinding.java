/*
 * Binds the vertical empty state of a list, a ConstraintLayout holding a title and a description.
 * inflate builds the view and passes it to bind, which finds the title and then the description by
 * id. A missing view breaks out of the labelled block, and the exception then names it by resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of list_empty, the vertical empty state of a list: a title over a description.
 */
public final class ListEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up before tvEmptyDescription, so when both are missing the message names this one.
     */
    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvEmptyDescription;

    private ListEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyDescription) {
        this.rootView = rootView;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptyDescription = tvEmptyDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; attaching is a separate, optional
        // addView.
        View root = inflater.inflate(R.layout.list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break is the only way to reach the throw below it.
        missingId: {
            id = R.id.tvEmptyTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }
            id = R.id.tvEmptyDescription;
            TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescription == null) {
                break missingId;
            }
            // Needs a ConstraintLayout root, or the cast throws ClassCastException.
            return new ListEmptyBinding((ConstraintLayout) rootView, tvEmptyTitle, tvEmptyDescription);
        }
        // id was set to the failed lookup's id just before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
