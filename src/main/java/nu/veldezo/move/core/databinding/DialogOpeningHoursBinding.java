/*
 * Wraps the inflated opening-hours dialog layout, holding its root LinearLayout and the child
 * LinearLayout with id content. inflate builds the view tree and hands it to bind, which looks up
 * content and fails at once if it is absent.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of dialog_opening_hours: a title and the container that receives one row per day.
 */
public final class DialogOpeningHoursBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    private DialogOpeningHoursBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here but attachment is false, so the parent only supplies layout
        // parameters. Attaching is done by hand on the next line, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_opening_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpeningHoursBinding bind(@NonNull View rootView) {
        // The lookup searches below rootView. If no view with this id is found, the thrown message
        // carries the resource name resolved from the id rather than the bare number.
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must itself be a LinearLayout, or this cast throws ClassCastException after the
        // lookup has already succeeded.
        return new DialogOpeningHoursBinding((LinearLayout) rootView, content);
    }
}
