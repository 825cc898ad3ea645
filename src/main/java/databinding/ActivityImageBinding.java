/*
 * Wraps the inflated activity_image layout, whose root must be a FrameLayout. The binding holds no
 * child views, so bind only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of activity_image, the host of the SportID image upload screen: its root is the
 * {@code @id/content} container the screen puts its fragment in.
 */
public final class ActivityImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityImageBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and added by hand, so root is the layout itself
        // and not the parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ActivityImageBinding((FrameLayout) rootView);
    }
}
