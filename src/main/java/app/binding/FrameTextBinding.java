package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single root view; the variant is passed first and decides the cast in getRoot.
 */
public final class FrameTextBinding implements ViewBinding {
    // Selects the layout this binding wraps: 0 has a FrameLayout root, others a TextView root.
    public final int variant;

    public final View rootView;

    public FrameTextBinding(int variant, View rootView) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // A root that does not match its variant's type throws ClassCastException.
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return (TextView) rootView;
        }
    }

    /** The root as the text it is (a schedule's day heading, item_list_calendar_date). */
    public final TextView getView() {
        return (TextView) rootView;
    }
}
