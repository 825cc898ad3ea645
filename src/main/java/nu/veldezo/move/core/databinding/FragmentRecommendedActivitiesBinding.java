/*
 * Binds fragment_recommended_activities to a list and a toolbar under a CoordinatorLayout. inflate
 * creates the views, and bind checks the two lookups in nested ifs, constructing the binding only
 * when both succeed. The constructor and fields are public, so a binding can also be built
 * directly from existing views.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_recommended_activities: the toolbar and the list of recommended activities.
 */
public final class FragmentRecommendedActivitiesBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView recycler;

    public final MaterialToolbar toolbar;

    public FragmentRecommendedActivitiesBinding(CoordinatorLayout rootView, RecyclerView recycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendedActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false during inflation so the parent can supply layout params; the root
        // joins the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recommended_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendedActivitiesBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.recycler;
        // If recycler is null, control skips straight to the throw with id still R.id.recycler. If
        // it is found, id becomes R.id.toolbar before the second lookup.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root cast requires a CoordinatorLayout and throws ClassCastException
                // otherwise.
                return new FragmentRecommendedActivitiesBinding((CoordinatorLayout) rootView, recycler, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
