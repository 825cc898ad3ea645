package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of fragment_edit_profile, built by edit_profile.ViewBinder: the loading overlay (an included
 * layout_loading_overlay, bound as a ChipBinding), the list of profile rows and the toolbar.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ChipBinding editProfileLoadingOverlay;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentEditProfileBinding(@NonNull FrameLayout rootView, @NonNull ChipBinding editProfileLoadingOverlay,
            @NonNull RecyclerView recycler, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.editProfileLoadingOverlay = editProfileLoadingOverlay;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
