/*
 * Binds fragment_settings_notifications by its root alone: inflate creates the tree and bind wraps
 * its FrameLayout root, looking up no children.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_settings_notifications, the notification settings page (its root only).
 */
public final class FragmentSettingsNotificationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentSettingsNotificationsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not parent, comes back; it is added
        // to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_settings_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsNotificationsBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so a null root fails here with a message naming the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails this cast with ClassCastException.
        return new FragmentSettingsNotificationsBinding((FrameLayout) rootView);
    }
}
