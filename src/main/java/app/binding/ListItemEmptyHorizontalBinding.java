/*
 * Binds the empty state shown inside a horizontal list: a ConstraintLayout root with one
 * description text view. inflate builds it and bind looks up the description by id. If the view is
 * absent, control leaves the labelled block and the code throws with its resource name.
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
 * Binding of list_item_empty_horizontal, the empty state inside a horizontal list: a description only.
 */
public final class ListItemEmptyHorizontalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child view that bind requires; the layout has no title lookup.
     */
    @NonNull
    public final TextView tvEmptyDescription;

    private ListItemEmptyHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmptyDescription) {
        this.rootView = rootView;
        this.tvEmptyDescription = tvEmptyDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEmptyHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; addView attaches the view when asked.
        View root = inflater.inflate(R.layout.list_item_empty_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEmptyHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // The break below jumps past the return to the code that throws.
        missingId: {
            id = R.id.tvEmptyDescription;
            TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescription == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; another type fails the cast with
            // ClassCastException.
            return new ListItemEmptyHorizontalBinding((ConstraintLayout) rootView, tvEmptyDescription);
        }
        // id still holds the id of the one lookup that was made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
