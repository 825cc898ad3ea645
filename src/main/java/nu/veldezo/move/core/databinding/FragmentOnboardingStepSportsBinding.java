package nu.veldezo.move.core.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.core.components.MoveInput;

/**
 * Binding of fragment_onboarding_step_sports. SportsBindingFactory checks the layout's views and
 * keeps the root, the sports chips and the search field.
 */
public final class FragmentOnboardingStepSportsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView chipRecycler;

    @NonNull
    public final MoveInput searchBar;

    public FragmentOnboardingStepSportsBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView chipRecycler,
            @NonNull MoveInput searchBar) {
        this.rootView = rootView;
        this.chipRecycler = chipRecycler;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** The search field as SportsClearIconUpdater names it. */
    @NonNull
    public MoveInput getSearchInput() {
        return searchBar;
    }
}
