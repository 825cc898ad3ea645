/*
 * Wraps a layout whose root is itself the RecyclerView, so there are no child lookups: bind only
 * checks for null and casts, and both fields point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_horizontal_list, a horizontally scrolling list nested as one row of an outer list.
 */
public final class HorizontalListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and recyclerView are the same object; recyclerView lets callers name the list
     * explicitly.
     */
    private HorizontalListBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalListBinding bind(@NonNull View rootView) {
        // An explicit check despite @NonNull, so a null root fails with a named message instead of
        // reaching the cast; a root of another type fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HorizontalListBinding((RecyclerView) rootView);
    }
}
