/*
 * Gives typed access to the notifications screen: a toolbar and a list inside a
 * SwipeRefreshLayout. inflate creates the tree from R.layout.fragment_notifications and passes its
 * root to bind. bind resolves recycler, swipeRefresh and toolbar in that order and builds the
 * binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_notifications: the toolbar and the pull-to-refresh list of notifications.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    public FragmentNotificationsBinding(CoordinatorLayout rootView, RecyclerView recycler, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root proper layout params while returning the
        // root itself; it is added to parent only on request, so a null parent must come with
        // attachToParent false.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The cast assumes the layout's root is a CoordinatorLayout; any other root
                    // type fails here with a ClassCastException after all children were found.
                    return new FragmentNotificationsBinding((CoordinatorLayout) rootView, recycler, swipeRefresh, toolbar);
                }
            }
        }
        // Reached when any lookup returned null; id is the one that failed, so the message carries
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
