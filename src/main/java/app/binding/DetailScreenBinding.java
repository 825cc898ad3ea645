/*
 * Bundles the views of a detail screen under a LinearLayout root. These are a MaterialToolbar,
 * nested SwitchBinding, DescriptionBinding and AppBarBinding sections, and plain texts, an image
 * and a button. It only stores the references and returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SwitchBinding header;

    public final Button button;

    public final TextView title;

    public final LinearLayout container;

    public final TextView subtitle;

    public final DescriptionBinding description;

    public final ImageView image;

    public final AppBarBinding footer;

    public final TextView footerText;

    public final LinearLayout contentLayout;

    public final TextView caption;

    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the field order. title, subtitle, footerText and caption are all
     * TextViews, and container and contentLayout are both LinearLayouts, so a swap among them
     * compiles and binds the wrong view.
     */
    public DetailScreenBinding(LinearLayout rootView, SwitchBinding header, Button button,
            TextView title, LinearLayout container, TextView subtitle,
            DescriptionBinding description, ImageView image, AppBarBinding footer,
            TextView footerText, LinearLayout contentLayout, TextView caption,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.header = header;
        this.button = button;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.description = description;
        this.image = image;
        this.footer = footer;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.caption = caption;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
