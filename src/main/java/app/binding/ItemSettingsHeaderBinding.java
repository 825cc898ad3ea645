/*
 * Binds the settings section header, whose whole layout is a single TextView. bind does no child
 * lookups; it exposes that one TextView both as the root and as the button field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_settings_header: a section title of the settings list (the root TextView, also read as button).
 */
public final class ItemSettingsHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * The same object as rootView, so any change made through either field shows on both.
     */
    @NonNull
    public final TextView button;

    private ItemSettingsHeaderBinding(@NonNull TextView rootView, @NonNull TextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; the view is attached afterwards by addView if
        // requested.
        View root = inflater.inflate(R.layout.item_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsHeaderBinding bind(@NonNull View rootView) {
        // Throws with the message rootView when given null, even though the parameter is marked
        // @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must itself be a TextView; otherwise the cast throws ClassCastException.
        return new ItemSettingsHeaderBinding((TextView) rootView, (TextView) rootView);
    }
}
