/*
 * Inflates the time range filter row and hands its start and end text fields back through
 * AppBarBinding, because this class has no binding type of its own. The start field is looked up
 * before the end field, and the first one missing is named in the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

import android.widget.EditText;

/**
 * Inflates item_filter_time_range; its views are bound through the shared AppBarBinding.
 */
public final class ItemFilterTimeRangeBinding {
    private ItemFilterTimeRangeBinding() {
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching happens below, and only if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_filter_time_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the current lookup so that a failure names the field that was not found.
        int id = R.id.startInput;
        EditText startInput = ViewBindings.findChildViewById(root, id);
        if (startInput != null) {
            id = R.id.endInput;
            EditText endInput = ViewBindings.findChildViewById(root, id);
            if (endInput != null) {
                // The trailing 0 is passed through unchanged to AppBarBinding.
                return new AppBarBinding(root, startInput, endInput, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
