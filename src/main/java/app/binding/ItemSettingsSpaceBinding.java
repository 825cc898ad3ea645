/*
 * Binds the empty spacer row of the settings list, whose layout is one Space view with no children
 * to look up. inflate builds it and bind checks for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_settings_space: an empty gap between settings sections.
 */
public final class ItemSettingsSpaceBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    private ItemSettingsSpaceBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params; attaching is done below if asked.
        View root = inflater.inflate(R.layout.item_settings_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsSpaceBinding bind(@NonNull View rootView) {
        // Null input throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a Space fails here with ClassCastException.
        return new ItemSettingsSpaceBinding((Space) rootView);
    }
}
