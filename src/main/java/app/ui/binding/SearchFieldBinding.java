/*
 * View binding that stores the views of a search field layout in public fields; getRoot exposes
 * the root LinearLayout so callers can attach the inflated hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SearchFieldBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconEnd;
    public final EditText input;
    public final TextView label;
    public final ImageView iconStart;
    public final LinearLayout container;
    public final ImageView trailingIcon;
    public final TextView hint;
    public final ImageView clearButton;
    public final FrameLayout frame;

    /**
     * The parameter order differs from the field order (clearButton comes sixth, frame last), so
     * callers must pass views in this constructor's order.
     */
    public SearchFieldBinding(final LinearLayout root, final ImageView iconEnd, final EditText input, final TextView label,
                              final ImageView iconStart, final ImageView clearButton, final LinearLayout container, final TextView hint,
                              final ImageView trailingIcon, final FrameLayout frame) {
        this.root = root;
        this.iconEnd = iconEnd;
        this.input = input;
        this.label = label;
        this.iconStart = iconStart;
        this.clearButton = clearButton;
        this.container = container;
        this.hint = hint;
        this.trailingIcon = trailingIcon;
        this.frame = frame;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
