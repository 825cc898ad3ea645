/*
 * Bundles a toolbar area inside a FrameLayout root. It holds the MaterialToolbar, a title, an
 * icon, a content LinearLayout, a progress indicator, three MaterialButtons and a Space. It stores
 * the references it is given, and getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final Space spacer;

    public final MaterialButton tertiaryButton;

    public final MaterialToolbar toolbar;

    public final ImageView icon;

    public final LinearLayout content;

    public final CircularProgressIndicator progressIndicator;

    public final TextView title;

    /**
     * Parameters follow the field order; primaryButton, secondaryButton and tertiaryButton share
     * one type, so swapping two of them compiles and wires each button to the wrong slot.
     */
    public ToolbarLayoutBinding(FrameLayout rootView, MaterialButton primaryButton,
            MaterialButton secondaryButton, Space spacer, MaterialButton tertiaryButton,
            MaterialToolbar toolbar, ImageView icon, LinearLayout content,
            CircularProgressIndicator progressIndicator, TextView title) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.spacer = spacer;
        this.tertiaryButton = tertiaryButton;
        this.toolbar = toolbar;
        this.icon = icon;
        this.content = content;
        this.progressIndicator = progressIndicator;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
