/*
 * Binds layout_loading_overlay by its FrameLayout root only; FragmentSettingsBinding reaches it
 * through bind on the included view, and inflate can also build it on its own.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of layout_loading_overlay, the full-screen progress overlay that screens include and show while loading.
 */
public final class LayoutLoadingOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutLoadingOverlayBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The overlay is inflated unattached so that its own root comes back; parent receives it
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_loading_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so a null is rejected here with the
        // parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No children are looked up; the root only has to be a FrameLayout.
        return new LayoutLoadingOverlayBinding((FrameLayout) rootView);
    }
}
