/*
 * Binds a list section header: a ConstraintLayout with a title text view and an action text view.
 * inflate builds it and passes it to bind, which finds the header and then the action by id. The
 * first absent view ends the labelled block and is named in the exception.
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
 * Binding of list_item_header, a list section's title with an optional action ("see all") at its end.
 */
public final class ListItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHeader;

    /**
     * Required by bind just like tvHeader, so the layout must contain it; hiding it is left to
     * callers.
     */
    @NonNull
    public final TextView tvAction;

    private ListItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHeader, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching; addView attaches only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block, skipping the return, and reaches the throw.
        missingId: {
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }
            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ListItemHeaderBinding((ConstraintLayout) rootView, tvHeader, tvAction);
        }
        // Because id is set before each lookup, this name is that of the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
