/*
 * Gives typed access to the filter item-picker screen's toolbar, search input, choice list and
 * apply button. inflate builds the view tree from the layout and passes its root to bind. bind
 * looks up the four ids one inside the other and constructs the binding only when each is present;
 * otherwise it falls through to a single throw. The binding keeps only these view references.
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
import com.google.android.material.button.MaterialButton;
import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveInput;

/**
 * Binding of fragment_filter_select_items: toolbar, search bar, the list of choices and the apply button.
 */
public final class FragmentFilterSelectItemsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton btnApplyFilter;

    public final RecyclerView recycler;

    public final MoveInput searchBar;

    public final MaterialToolbar toolbar;

    /**
     * The public constructor accepts views as given, so instances made this way skip the lookups
     * and the cast done in bind.
     */
    public FragmentFilterSelectItemsBinding(LinearLayout rootView, MaterialButton btnApplyFilter, RecyclerView recycler, MoveInput searchBar, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.recycler = recycler;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterSelectItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated unattached so that the returned view is the layout root and not the
        // parent, with layout params taken from parent.
        View root = inflater.inflate(R.layout.fragment_filter_select_items, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterSelectItemsBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.btnApplyFilter;
        // Lookups run btnApplyFilter, recycler, searchBar, toolbar, and each starts only if the
        // one before succeeded. id is updated just before each lookup, so if searchBar is absent,
        // the throw reports R.id.searchBar and toolbar is never searched for.
        MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
        if (btnApplyFilter != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                id = R.id.searchBar;
                MoveInput searchBar = ViewBindings.findChildViewById(rootView, id);
                if (searchBar != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root must be a LinearLayout for this cast to succeed.
                        return new FragmentFilterSelectItemsBinding((LinearLayout) rootView, btnApplyFilter, recycler, searchBar, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
