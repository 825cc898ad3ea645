/*
 * Binds the loading item at the end of a horizontal list, a layout made of one ProgressBar.
 * inflate builds it and bind only checks the root for null and casts it, since there are no
 * children to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of list_item_loading_horizontal, the loading item at the end of a horizontal list.
 */
public final class ListItemLoadingHorizontalBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    private ListItemLoadingHorizontalBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params during inflation; attaching is done by addView when asked.
        View root = inflater.inflate(R.layout.list_item_loading_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLoadingHorizontalBinding bind(@NonNull View rootView) {
        // Null input throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException unless the root is a ProgressBar.
        return new ListItemLoadingHorizontalBinding((ProgressBar) rootView);
    }
}
