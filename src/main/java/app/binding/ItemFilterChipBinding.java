/*
 * Holds a filter row's root, its ChipGroup and its title, plus a variant tag the caller supplies;
 * it has no inflate or bind, so whoever creates it must look up the views and pass them in.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Binding of item_filter_chip: a title over a group of chips; variant 0 is that layout.
 */
public final class ItemFilterChipBinding implements ViewBinding {
    public final int variant;

    public final LinearLayoutCompat rootView;

    public final ChipGroup chips;

    public final TextView title;

    public ItemFilterChipBinding(LinearLayoutCompat rootView, ChipGroup chips, TextView title, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.chips = chips;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
