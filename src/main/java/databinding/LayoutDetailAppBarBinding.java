/*
 * Holds the views of layout_detail_app_bar and provides required, the lookup helper that
 * FragmentActivityDetailBinding also uses. bind casts the root to AppBarLayout and resolves the
 * header image, toolbar, chip scroll view and both chip containers with required. Any absent view
 * throws NullPointerException naming its id.
 */
package databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of layout_detail_app_bar, the header the activity and session detail screens include as
 * appBar: image, toolbar and the row of category chips.
 */
public final class LayoutDetailAppBarBinding implements ViewBinding {
    public final AppBarLayout rootView;

    public final ImageView headerImage;

    public final MaterialToolbar toolbar;

    public final HorizontalScrollView chipScrollView;

    /**
     * A LinearLayout under R.id.chipGroup, separate from the Material ChipGroup stored in
     * categoriesChipGroup.
     */
    public final LinearLayout chipGroup;

    public final ChipGroup categoriesChipGroup;

    public LayoutDetailAppBarBinding(AppBarLayout rootView, ImageView headerImage, MaterialToolbar toolbar,
            HorizontalScrollView chipScrollView, LinearLayout chipGroup, ChipGroup categoriesChipGroup) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
        this.chipScrollView = chipScrollView;
        this.chipGroup = chipGroup;
        this.categoriesChipGroup = categoriesChipGroup;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDetailAppBarBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right. The AppBarLayout cast runs first, and the
        // exception then names the first missing view in the order headerImage, toolbar,
        // chipScrollView, chipGroup, categoriesChipGroup.
        return new LayoutDetailAppBarBinding((AppBarLayout) rootView, required(rootView, R.id.headerImage),
                required(rootView, R.id.toolbar), required(rootView, R.id.chipScrollView),
                required(rootView, R.id.chipGroup), required(rootView, R.id.categoriesChipGroup));
    }

    /** The child [id] of [root]; a missing one is named in the exception, as generated bindings do. */
    @NonNull
    public static <T extends View> T required(@NonNull View root, int id) {
        // T is chosen by the caller's target type. A view of another class is not caught here and
        // fails as ClassCastException where the result is assigned.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
