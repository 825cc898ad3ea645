/*
 * Binds a settings row that shows a title, its current value and a divider, with a RelativeLayout
 * as the root. inflate builds the row and passes it to bind, which looks up the title, subtitle
 * and divider by id in that order inside a labelled block. The first missing view breaks out of
 * the block, and the code after it throws, naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_settings_value_button: a settings row with a title, the current value (subtitle) and a divider.
 */
public final class ItemSettingsValueButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Found by the settingsValueSubtitle id and holds the row's current value text.
     */
    @NonNull
    public final TextView subtitle;

    /**
     * Plain View type, so the layout may use any view class for the divider.
     */
    @NonNull
    public final View divider;

    private ItemSettingsValueButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsValueButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so layout params apply; addView attaches only
        // on request.
        View root = inflater.inflate(R.layout.item_settings_value_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsValueButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here; the return at the end is reached only when all three
        // views were found.
        missingId: {
            id = R.id.settingsValueTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.settingsValueSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.settingsValueDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new ItemSettingsValueButtonBinding((RelativeLayout) rootView, title, subtitle, divider);
        }
        // id holds the id of the lookup that failed, because it is assigned before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
