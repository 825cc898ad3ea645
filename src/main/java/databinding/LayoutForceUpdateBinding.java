/*
 * Holds the two buttons of the force-update overlay together with its root. bind finds each button
 * among the views below the root, closeButton first, and either returns the filled binding or
 * throws, so a binding never holds a null view; getRoot returns the same root that was passed in.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of layout_force_update, the overlay that blocks the app until it is updated.
 */
public final class LayoutForceUpdateBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton closeButton;

    public final MaterialButton playStoreButton;

    public LayoutForceUpdateBinding(LinearLayout rootView, ImageButton closeButton,
            MaterialButton playStoreButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.playStoreButton = playStoreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForceUpdateBinding bind(@NonNull View rootView) {
        int id = R.id.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.playStoreButton;
            MaterialButton playStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (playStoreButton != null) {
                // The root must itself be a LinearLayout; any other view makes this cast throw
                // ClassCastException.
                return new LayoutForceUpdateBinding((LinearLayout) rootView, closeButton, playStoreButton);
            }
        }
        // id still holds the last id looked up: with closeButton missing the message names
        // closeButton, and with only playStoreButton missing it names playStoreButton.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
