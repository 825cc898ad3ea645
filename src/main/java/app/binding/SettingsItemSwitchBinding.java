/*
 * Gives typed access to one settings row with a toggle, under a LinearLayout root: its icon, its
 * title text, its Material switch and its divider. inflate builds the row and passes the row's
 * root to bind. bind looks up the four ids in a fixed order and stops at the first one it cannot
 * find, reporting that id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of settings_item_switch: a settings row with an icon, a title (startView), a switch (endView) and a divider.
 */
public final class SettingsItemSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView startView;

    @NonNull
    public final SwitchMaterial endView;

    @NonNull
    public final View divider;

    private SettingsItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView startView, @NonNull SwitchMaterial endView, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.startView = startView;
        this.endView = endView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView means the value handed to bind is the
        // row's root, not the parent. The parent still supplies the layout params.
        View root = inflater.inflate(R.layout.settings_item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips to the throw with id left at the lookup that failed. If the icon and
        // title exist but the switch does not, id is R.id.settingsSwitch, and only that id appears
        // in the message.
        missingId: {
            id = R.id.settingsSwitchIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.settingsSwitchTitle;
            TextView startView = ViewBindings.findChildViewById(rootView, id);
            if (startView == null) {
                break missingId;
            }
            id = R.id.settingsSwitch;
            SwitchMaterial endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }
            id = R.id.settingsSwitchDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // four lookups have succeeded.
            return new SettingsItemSwitchBinding((LinearLayout) rootView, icon, startView, endView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
