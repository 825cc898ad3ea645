/*
 * Holds the views of fragment_schedule: the day-schedule RecyclerView, the SwipeRefreshLayout and
 * the toolbar. bind looks them up in that order, builds the binding once all three exist and casts
 * the root to CoordinatorLayout. Otherwise it throws NullPointerException naming the first missing
 * view.
 */
package databinding;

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
 * Binding of fragment_schedule: the toolbar and the pull-to-refresh list of days and their sessions.
 */
public final class FragmentScheduleBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView rvDaySchedule;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    /**
     * Public, and it takes the views as given, without the checks that bind performs.
     */
    public FragmentScheduleBinding(CoordinatorLayout rootView, RecyclerView rvDaySchedule, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.rvDaySchedule = rvDaySchedule;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so that root is the layout itself. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScheduleBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.rvDaySchedule;
        // rvDaySchedule is searched first. If it is absent, the throw below reports
        // R.id.rvDaySchedule, even if the other views are absent as well.
        RecyclerView rvDaySchedule = ViewBindings.findChildViewById(rootView, id);
        if (rvDaySchedule != null) {
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The CoordinatorLayout cast runs only after all three lookups succeeded.
                    return new FragmentScheduleBinding((CoordinatorLayout) rootView, rvDaySchedule, swipeRefresh, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
