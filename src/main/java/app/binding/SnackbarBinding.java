/*
 * Gives typed access to the parts of a snackbar under a FrameLayout root: a close image, a content
 * container, an icon image, a message text and a title text. inflate builds the layout and passes
 * its root to bind, which looks the five ids up in order. The first id that is absent ends the
 * lookup and is named in a NullPointerException. The constructor is public, so a binding can also
 * be assembled from views found elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding of snackbar, the app's top snackbar: an icon (secondaryAction), a title and a message,
 * and a close button (image).
 */
public final class SnackbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView secondaryAction;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Unlike bind, this constructor checks nothing; the NonNull annotations only document that
     * every view is expected.
     */
    public SnackbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull LinearLayout content,
            @NonNull ImageView secondaryAction, @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.image = image;
        this.content = content;
        this.secondaryAction = secondaryAction;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the FrameLayout root as the return value. When attachToParent
        // is set, that root is added to parent afterwards.
        View root = inflater.inflate(R.layout.snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnackbarBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported when several are missing. With both
        // content and message_text_view absent, the break at content fires first and id is
        // R.id.content.
        missingId: {
            id = R.id.close_image_button;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The view with id icon_image_button is stored as secondaryAction, while
            // close_image_button above is stored as image.
            id = R.id.icon_image_button;
            ImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAction == null) {
                break missingId;
            }
            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            return new SnackbarBinding((FrameLayout) rootView, image, content, secondaryAction, messageTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
