/*
 * Binds the avatar row of the settings list: a FrameLayout root holding the image and a camera
 * button, both of them ShapeableImageView. inflate builds the row and passes it to bind, which
 * finds the image first and then the camera button. A failed lookup leaves the labelled block and
 * throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_settings_image: the settings list's avatar row (image and camera button).
 */
public final class ItemSettingsImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    /**
     * The same view class as image; only the id tells the two apart.
     */
    @NonNull
    public final ShapeableImageView cameraButton;

    private ItemSettingsImageBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView image, @NonNull ShapeableImageView cameraButton) {
        this.rootView = rootView;
        this.image = image;
        this.cameraButton = cameraButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; attachment comes from the optional addView below.
        View root = inflater.inflate(R.layout.item_settings_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsImageBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return at the end of the block and lands on the throw that follows it.
        missingId: {
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.cameraButton;
            ShapeableImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }
            // Requires a FrameLayout root; another root type fails with ClassCastException.
            return new ItemSettingsImageBinding((FrameLayout) rootView, image, cameraButton);
        }
        // id was set just before the failed lookup, so this name is the missing view's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
