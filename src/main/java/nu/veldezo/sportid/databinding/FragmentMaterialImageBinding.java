/*
 * Collects the ten views of fragment_material_image under a LinearLayout root, among them three
 * ImageViews, three Buttons, a loader, a title and two FrameLayout containers. inflate builds the
 * layout and calls bind, and bind may also wrap a view created elsewhere. bind resolves the views
 * one by one in declaration order; the first absent id stops it with a NullPointerException naming
 * that id, so a returned binding always holds all ten.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_material_image, the Material skin of the SportID image upload screen.
 */
public final class FragmentMaterialImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button reset;

    @NonNull
    public final Button selectAndStartButton;

    @NonNull
    public final ProgressBar selectAndStartLoader;

    @NonNull
    public final Button skip;

    @NonNull
    public final TextView titleView;

    /**
     * The two containers are looked up last, after the buttons and title, so a layout missing both
     * of them and one button reports the button.
     */
    @NonNull
    public final FrameLayout backgroundContainer;

    @NonNull
    public final FrameLayout circleContainer;

    /**
     * Private so that bind is the only way to build a binding and every field has passed its null
     * check.
     */
    private FragmentMaterialImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView cameraIcon, @NonNull ImageView imageView, @NonNull Button reset, @NonNull Button selectAndStartButton, @NonNull ProgressBar selectAndStartLoader, @NonNull Button skip, @NonNull TextView titleView, @NonNull FrameLayout backgroundContainer, @NonNull FrameLayout circleContainer) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.cameraIcon = cameraIcon;
        this.imageView = imageView;
        this.reset = reset;
        this.selectAndStartButton = selectAndStartButton;
        this.selectAndStartLoader = selectAndStartLoader;
        this.skip = skip;
        this.titleView = titleView;
        this.backgroundContainer = backgroundContainer;
        this.circleContainer = circleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends only layout parameters here; attachment is left to the addView call
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_material_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialImageBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so the code after the block knows which view was not
        // found.
        int id;
        missingId: {
            id = R.id.backgroundImage;
            // The assignment casts to ImageView, so a view with this id but an unrelated type
            // fails with ClassCastException instead of the missing-view message.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.cameraIcon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.reset;
            Button reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }
            id = R.id.selectAndStartButton;
            Button selectAndStartButton = ViewBindings.findChildViewById(rootView, id);
            if (selectAndStartButton == null) {
                break missingId;
            }
            id = R.id.selectAndStartLoader;
            ProgressBar selectAndStartLoader = ViewBindings.findChildViewById(rootView, id);
            if (selectAndStartLoader == null) {
                break missingId;
            }
            id = R.id.skip;
            Button skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.backgroundContainer;
            FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundContainer == null) {
                break missingId;
            }
            id = R.id.circleContainer;
            FrameLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
            if (circleContainer == null) {
                break missingId;
            }
            // Arguments follow the field order; adding or removing a view in the layout means
            // changing the field list, the constructor and this call together.
            return new FragmentMaterialImageBinding((LinearLayout) rootView, backgroundImage, cameraIcon, imageView, reset, selectAndStartButton, selectAndStartLoader, skip, titleView, backgroundContainer, circleContainer);
        }
        // Example: with backgroundImage through skip present but titleView absent, id is
        // R.id.titleView after the break and the exception message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
