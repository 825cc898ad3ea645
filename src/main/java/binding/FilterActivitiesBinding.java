/*
 * Finds the four child views of the filter activities layout by id and holds them, with the root,
 * in public final fields. inflate builds the layout and passes its root to bind. bind looks the
 * views up in a fixed order inside nested ifs and returns a binding only when all four exist;
 * otherwise it throws a NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_filter_activities: the toolbar (reset menu), the form and the show-results button.
 */
public final class FilterActivitiesBinding implements ViewBinding {
    /**
     * Public, and also returned by getRoot, so callers can reach the same root either way.
     */
    public final LinearLayout rootView;

    public final MaterialButton btnShowResult;

    public final ProgressBar loadingResults;

    public final RecyclerView rvActivityFilter;

    public final MaterialToolbar toolbar;

    public FilterActivitiesBinding(LinearLayout rootView, MaterialButton btnShowResult, ProgressBar loadingResults, RecyclerView rvActivityFilter, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnShowResult = btnShowResult;
        this.loadingResults = loadingResults;
        this.rvActivityFilter = rvActivityFilter;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches afterwards by addView, so bind gets the layout root
        // rather than parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_filter_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterActivitiesBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.btnShowResult;
        MaterialButton btnShowResult = ViewBindings.findChildViewById(rootView, id);
        if (btnShowResult != null) {
            id = R.id.loadingResults;
            ProgressBar loadingResults = ViewBindings.findChildViewById(rootView, id);
            if (loadingResults != null) {
                id = R.id.rvActivityFilter;
                RecyclerView rvActivityFilter = ViewBindings.findChildViewById(rootView, id);
                if (rvActivityFilter != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The cast requires the layout's root element to be a LinearLayout.
                        return new FilterActivitiesBinding((LinearLayout) rootView, btnShowResult, loadingResults, rvActivityFilter, toolbar);
                    }
                }
            }
        }
        // id is the last value assigned before the failed check. For example, a missing toolbar
        // leaves id as R.id.toolbar after the three earlier lookups succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
