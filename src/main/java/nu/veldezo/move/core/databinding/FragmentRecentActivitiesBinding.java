/*
 * Binds fragment_recent_activities. inflate creates the views, and bind looks up the list, the
 * toolbar and the SwipeRefreshLayout with nested null checks, building the binding only when all
 * three exist. Unlike the neighbouring bindings, its fields and constructor are public and carry
 * no null annotations, so other code can also build one from views it already has.
 */
package nu.veldezo.move.core.databinding;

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
 * Binding of fragment_recent_activities: the toolbar and the pull-to-refresh list of past sessions.
 */
public final class FragmentRecentActivitiesBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView recentRecycler;

    public final MaterialToolbar recentToolbar;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores the views as given, without checks; bind is the path that verifies them.
     */
    public FragmentRecentActivitiesBinding(CoordinatorLayout rootView, RecyclerView recentRecycler, MaterialToolbar recentToolbar, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recentRecycler = recentRecycler;
        this.recentToolbar = recentToolbar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false during inflation so the parent can supply layout params; adding the
        // root is decided by attachToParent below.
        View root = inflater.inflate(R.layout.fragment_recent_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecentActivitiesBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.recentRecycler;
        // id already holds recentRecycler's id, and each deeper branch reassigns it before its own
        // lookup. If the toolbar is missing, for example, id is R.id.recentToolbar when control
        // reaches the throw.
        RecyclerView recentRecycler = ViewBindings.findChildViewById(rootView, id);
        if (recentRecycler != null) {
            id = R.id.recentToolbar;
            MaterialToolbar recentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (recentToolbar != null) {
                id = R.id.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefresh != null) {
                    // The root cast requires a CoordinatorLayout and throws ClassCastException
                    // otherwise.
                    return new FragmentRecentActivitiesBinding((CoordinatorLayout) rootView, recentRecycler, recentToolbar, swipeRefresh);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
