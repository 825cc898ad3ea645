/*
 * Binds one settings row made of an icon, a title and a divider, with a LinearLayout as the root.
 * inflate builds the row and hands it to bind, which looks up each child by id inside a labelled
 * block. A missing child breaks out of the block, skipping the return, and the code after the
 * block throws with that child's resource name.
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
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_settings_button: a settings row with an icon (startView), a title (endView) and a divider.
 */
public final class ItemSettingsButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the settingsButtonIcon id; the field name does not follow the id.
     */
    @NonNull
    public final ImageView startView;

    /**
     * Found by the settingsButtonTitle id.
     */
    @NonNull
    public final TextView endView;

    /**
     * Typed as plain View, so the divider may be any view class in the layout.
     */
    @NonNull
    public final View divider;

    private ItemSettingsButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView startView, @NonNull TextView endView, @NonNull View divider) {
        this.rootView = rootView;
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
    public static ItemSettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; attaching is left to addView so root is
        // always the view passed to bind.
        View root = inflater.inflate(R.layout.item_settings_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsButtonBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the lookup of the current id failed; falling through it
        // is impossible, because its last statement returns.
        missingId: {
            id = R.id.settingsButtonIcon;
            ImageView startView = ViewBindings.findChildViewById(rootView, id);
            if (startView == null) {
                break missingId;
            }
            id = R.id.settingsButtonTitle;
            TextView endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }
            id = R.id.settingsButtonDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemSettingsButtonBinding((LinearLayout) rootView, startView, endView, divider);
        }
        // id still holds the lookup that failed, because it is set right before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
