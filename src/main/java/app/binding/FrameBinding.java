package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single root view; the variant decides whether getRoot casts it.
 */
public final class FrameBinding implements ViewBinding {
    // Selects the layout this binding wraps; 0 and 1 have a FrameLayout root.
    public final int variant;

    public final View rootView;

    public FrameBinding(int variant, View rootView) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // Only variants 0 and 1 require a FrameLayout; other values return the root uncast.
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            default:
                return rootView;
        }
    }

    /** Binds a screen whose root is a plain FrameLayout (fragment_challenges). */
    public static FrameBinding bind(View rootView) {
        return new FrameBinding(0, (FrameLayout) rootView);
    }
}
