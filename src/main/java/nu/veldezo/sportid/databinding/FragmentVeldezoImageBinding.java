/*
 * Binds the image screen's layout, whose root is a LinearLayout, to thirteen typed child views.
 * These are ImageViews for the background, camera icon, picked image, avatar and circle
 * background; a plain View for the circle overlay; reset, select-and-start and skip buttons; a
 * loader; a close button; and title and description texts. inflate builds the tree and passes the
 * root to bind, which looks each view up by id and builds the binding only when all are present.
 * The first view that cannot be found stops binding with a NullPointerException naming its
 * resource.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Binding of fragment_veldezo_image, the Veldezo skin of the SportID image upload screen.
 */
public final class FragmentVeldezoImageBinding implements ViewBinding {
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

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView circleBackground;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View circleOverlay;

    @NonNull
    public final ImageButton closeImageButton;

    @NonNull
    public final TextView descriptionView;

    /**
     * Private, so each instance comes out of bind with all thirteen views already found; it stores
     * each argument unchanged.
     */
    private FragmentVeldezoImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView cameraIcon, @NonNull ImageView imageView, @NonNull Button reset, @NonNull Button selectAndStartButton, @NonNull ProgressBar selectAndStartLoader, @NonNull Button skip, @NonNull TextView titleView, @NonNull ImageView avatar, @NonNull ImageView circleBackground, @NonNull View circleOverlay, @NonNull ImageButton closeImageButton, @NonNull TextView descriptionView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.cameraIcon = cameraIcon;
        this.imageView = imageView;
        this.reset = reset;
        this.selectAndStartButton = selectAndStartButton;
        this.selectAndStartLoader = selectAndStartLoader;
        this.skip = skip;
        this.titleView = titleView;
        this.avatar = avatar;
        this.circleBackground = circleBackground;
        this.circleOverlay = circleOverlay;
        this.closeImageButton = closeImageButton;
        this.descriptionView = descriptionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not generate layout parameters for the root, which
        // leaves them to whichever container later adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters but never lets the inflater attach.
        // attachToParent then adds the view itself, which dereferences parent, so that flag needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_veldezo_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each assigns id first. On a null result the break jumps
        // past the return with id still naming the missing view, for example circleOverlay when
        // only that view is absent.
        missingId: {
            id = R.id.backgroundImage;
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
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.circleBackground;
            ImageView circleBackground = ViewBindings.findChildViewById(rootView, id);
            if (circleBackground == null) {
                break missingId;
            }
            id = R.id.circleOverlay;
            // Looked up as View, so a view of any type with this id satisfies the check.
            View circleOverlay = ViewBindings.findChildViewById(rootView, id);
            if (circleOverlay == null) {
                break missingId;
            }
            id = R.id.closeImageButton;
            ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
            if (closeImageButton == null) {
                break missingId;
            }
            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            // Reached only with all thirteen views non-null; the cast throws if the layout's root
            // is not a LinearLayout.
            return new FragmentVeldezoImageBinding((LinearLayout) rootView, backgroundImage, cameraIcon, imageView, reset, selectAndStartButton, selectAndStartLoader, skip, titleView, avatar, circleBackground, circleOverlay, closeImageButton, descriptionView);
        }
        // getResourceName gives the package:type/name form of the id, so the message identifies
        // the layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
