/*
 * Binds the search results layout: a toolbar, a ChipGroup for the active filters, and two
 * RecyclerViews, one for organisations and one for activities. bind looks up the four views in
 * nested null checks, in the order activities, filters, organisations, toolbar, and builds the
 * binding only when all are present. inflate feeds freshly inflated views into bind. Fields and
 * constructor are public and unannotated.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_search_activities: toolbar, the active filters as chips, organisations and activities.
 */
public final class FragmentSearchActivitiesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView activityRecycler;

    public final ChipGroup filterChips;

    public final RecyclerView organisationRecycler;

    public final MaterialToolbar searchResultToolbar;

    /**
     * Stores the views as given, without checks; bind is the path that verifies them.
     */
    public FragmentSearchActivitiesBinding(LinearLayout rootView, RecyclerView activityRecycler, ChipGroup filterChips, RecyclerView organisationRecycler, MaterialToolbar searchResultToolbar) {
        this.rootView = rootView;
        this.activityRecycler = activityRecycler;
        this.filterChips = filterChips;
        this.organisationRecycler = organisationRecycler;
        this.searchResultToolbar = searchResultToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false during inflation so the parent can supply layout params; adding the
        // root is decided by attachToParent below.
        View root = inflater.inflate(R.layout.fragment_search_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchActivitiesBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.activityRecycler;
        // Suppose the activity list and the chips are found but organisationRecycler is missing.
        // id is then R.id.organisationRecycler, the toolbar is never looked up, and the thrown
        // message names the organisations list.
        RecyclerView activityRecycler = ViewBindings.findChildViewById(rootView, id);
        if (activityRecycler != null) {
            id = R.id.filterChips;
            ChipGroup filterChips = ViewBindings.findChildViewById(rootView, id);
            if (filterChips != null) {
                id = R.id.organisationRecycler;
                RecyclerView organisationRecycler = ViewBindings.findChildViewById(rootView, id);
                if (organisationRecycler != null) {
                    id = R.id.searchResultToolbar;
                    MaterialToolbar searchResultToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (searchResultToolbar != null) {
                        // The root cast requires a LinearLayout and throws ClassCastException
                        // otherwise.
                        return new FragmentSearchActivitiesBinding((LinearLayout) rootView, activityRecycler, filterChips, organisationRecycler, searchResultToolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
