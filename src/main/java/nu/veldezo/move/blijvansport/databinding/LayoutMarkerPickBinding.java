package nu.veldezo.move.blijvansport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of layout_marker_pick: the picked point's pin, drawn into the map marker's bitmap.
 */
public final class LayoutMarkerPickBinding implements ViewBinding {
    public final ImageView rootView;

    public LayoutMarkerPickBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarkerPickBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is only measured and drawn into a bitmap.
        View root = inflater.inflate(R.layout.layout_marker_pick, null, false);
        return new LayoutMarkerPickBinding((ImageView) root);
    }
}
