/*
 * Wraps one view and looks up no children; getRoot and getFrameRoot cast that view according to
 * variant, and bind builds variant 2 from an existing FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
    // Selects the layout this binding wraps: 0 to 2 have a FrameLayout root, others a Chip root.
    public final int variant;

    public final View view;

    public ChipBinding(int variant, View view) {
        this.variant = variant;
        this.view = view;
    }

    /**
     * Casts to FrameLayout for every variant, so calling it on a Chip-rooted binding throws
     * ClassCastException.
     */
    public final FrameLayout getFrameRoot() {
        switch (variant) {
            case 0:
                return (FrameLayout) view;
            case 1:
                return (FrameLayout) view;
            default:
                return (FrameLayout) view;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getFrameRoot();
            case 1:
                return getFrameRoot();
            case 2:
                return getFrameRoot();
            default:
                return (Chip) view;
        }
    }

    @NonNull
    public static ChipBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if rootView is not a FrameLayout, before any binding
        // is created.
        return new ChipBinding(2, (FrameLayout) rootView);
    }
}
