/*
 * Finds the views of the view_veldezo_input layout by id and keeps them in final fields. inflate
 * builds the layout and hands its root to bind. bind looks up each of the eleven children in a
 * fixed order and either returns a binding holding all of them or throws, naming the first id it
 * could not find. A binding never changes once built, and getRoot gives back the root view that
 * bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of view_veldezo_input, the content of a VeldezoInput: title row with info button, the text field with its icon (shown while empty) or clear button (shown with text), and the error row.
 */
public final class VeldezoInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout emptyStateView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final FrameLayout nonEmptyStateView;

    @NonNull
    public final ImageView clearIconImageView;

    @NonNull
    public final LinearLayout validationContainer;

    @NonNull
    public final ImageView validationBackground;

    @NonNull
    public final TextView errorTextView;

    /**
     * Private, so bind is the only way to build an instance, and every field has passed bind's
     * null check.
     */
    private VeldezoInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleContainer, @NonNull TextView titleTextView, @NonNull ImageView infoButton, @NonNull EditText editText, @NonNull FrameLayout emptyStateView, @NonNull ImageView iconImageView, @NonNull FrameLayout nonEmptyStateView, @NonNull ImageView clearIconImageView, @NonNull LinearLayout validationContainer, @NonNull ImageView validationBackground, @NonNull TextView errorTextView) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleTextView = titleTextView;
        this.infoButton = infoButton;
        this.editText = editText;
        this.emptyStateView = emptyStateView;
        this.iconImageView = iconImageView;
        this.nonEmptyStateView = nonEmptyStateView;
        this.clearIconImageView = clearIconImageView;
        this.validationContainer = validationContainer;
        this.validationBackground = validationBackground;
        this.errorTextView = errorTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the root by hand afterwards. This way bind
     * always receives the layout's own root, not the parent that LayoutInflater returns when it
     * attaches. When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static VeldezoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_veldezo_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VeldezoInputBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it still names the
        // view that was missing.
        int id;
        // Labeled block: a failed lookup breaks out to the throw below it. The block's end is
        // never reached by falling through, because its last step returns.
        missingId: {
            id = R.id.titleContainer;
            // findChildViewById searches the root's children for the id and returns null when the
            // layout has no such view.
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.infoButton;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.emptyStateView;
            FrameLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }
            id = R.id.nonEmptyStateView;
            FrameLayout nonEmptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (nonEmptyStateView == null) {
                break missingId;
            }
            id = R.id.clearIconImageView;
            ImageView clearIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (clearIconImageView == null) {
                break missingId;
            }
            id = R.id.validationContainer;
            LinearLayout validationContainer = ViewBindings.findChildViewById(rootView, id);
            if (validationContainer == null) {
                break missingId;
            }
            id = R.id.validationBackground;
            ImageView validationBackground = ViewBindings.findChildViewById(rootView, id);
            if (validationBackground == null) {
                break missingId;
            }
            id = R.id.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here, after every child was already found.
            return new VeldezoInputBinding((LinearLayout) rootView, titleContainer, titleTextView, infoButton, editText, emptyStateView, iconImageView, nonEmptyStateView, clearIconImageView, validationContainer, validationBackground, errorTextView);
        }
        // Turns the numeric id into its full resource name, so the message shows a readable name
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
