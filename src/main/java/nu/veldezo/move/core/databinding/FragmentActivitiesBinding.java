/*
 * Holds typed references to the activities screen's views: a CoordinatorLayout root, a floating
 * action button, a RecyclerView, a SwipeRefreshLayout and a toolbar. inflate creates the tree from
 * fragment_activities and passes it to bind. bind finds each child by id in a fixed order and
 * either builds the binding or throws for the view that is missing. The constructor and all fields
 * are public, so other code can also build an instance directly without any lookup.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_activities: the toolbar, the pull-to-refresh list and the map button.
 */
public final class FragmentActivitiesBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, returned unchanged by getRoot.
     */
    public final CoordinatorLayout rootView;

    public final FloatingActionButton fabMap;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout srlRefresh;

    public final MaterialToolbar topAppBar;

    /**
     * Performs no checks, so anyone calling it directly must supply non-null views.
     */
    public FragmentActivitiesBinding(CoordinatorLayout rootView, FloatingActionButton fabMap,
            RecyclerView recycler, SwipeRefreshLayout srlRefresh, MaterialToolbar topAppBar) {
        this.rootView = rootView;
        this.fabMap = fabMap;
        this.recycler = recycler;
        this.srlRefresh = srlRefresh;
        this.topAppBar = topAppBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true the view is added afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivitiesBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.fabMap;
        // id is reassigned before each lookup, so when the nested checks fall through it still
        // holds the id that failed. For example, if fabMap and recycler are found but srlRefresh
        // is not, id equals R.id.srlRefresh at the throw.
        FloatingActionButton fabMap = ViewBindings.findChildViewById(rootView, id);
        if (fabMap != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                id = R.id.srlRefresh;
                SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
                if (srlRefresh != null) {
                    id = R.id.topAppBar;
                    MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
                    if (topAppBar != null) {
                        // Reached only when all four lookups succeed. The cast requires the layout
                        // root to be a CoordinatorLayout.
                        return new FragmentActivitiesBinding((CoordinatorLayout) rootView, fabMap, recycler,
                                srlRefresh, topAppBar);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and runs only on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
