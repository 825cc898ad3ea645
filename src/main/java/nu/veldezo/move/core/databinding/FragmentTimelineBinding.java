/*
 * Binds fragment_timeline by its root only: inflate creates the tree, bind null-checks and casts
 * the root, and no child views are looked up.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_timeline: the timeline tab's empty screen.
 */
public final class FragmentTimelineBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Public and unchecked: whatever FrameLayout is passed becomes the root, without the null
     * check that bind applies.
     */
    public FragmentTimelineBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent for layout parameters but does not attach, so the returned view is the
        // layout root; attachment happens below only on request.
        View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimelineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentTimelineBinding((FrameLayout) rootView);
    }
}
