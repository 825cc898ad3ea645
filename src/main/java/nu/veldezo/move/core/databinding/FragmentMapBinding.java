/*
 * Gives typed access to the map screen's toolbar and to the activity list and progress bar that
 * sit over the map. inflate builds the view tree and passes its root to bind. bind performs three
 * lookups inside a labelled block: any miss breaks out to a single throw, while success returns
 * from inside the block. Only these three children and the root are held; the map container has no
 * field.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_map: the toolbar, the map container (R.id.map, filled by the fragment) and,
 * over the map, the selected location's activities with their loading indicator.
 */
public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView rvActivities;

    @NonNull
    public final ProgressBar pbActivities;

    /**
     * The constructor is private, so instances come only from bind or inflate, after every lookup
     * has passed.
     */
    private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView rvActivities, @NonNull ProgressBar pbActivities) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvActivities = rvActivities;
        this.pbActivities = pbActivities;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects; parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        int id;
        // Each null check breaks out of this block to the throw below, with id still naming the
        // failed lookup. For example, if the toolbar is present and rvActivities is absent, id is
        // R.id.rvActivities and pbActivities is never searched for.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.rvActivities;
            RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
            if (rvActivities == null) {
                break missingId;
            }
            id = R.id.pbActivities;
            ProgressBar pbActivities = ViewBindings.findChildViewById(rootView, id);
            if (pbActivities == null) {
                break missingId;
            }
            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new FragmentMapBinding((FrameLayout) rootView, toolbar, rvActivities, pbActivities);
        }
        // Reached only through a break, so id is always the id of a lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
