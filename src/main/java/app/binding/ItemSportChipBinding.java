/*
 * Binds a single sport chip, whose whole layout is one Chip with no children to look up. inflate
 * builds the chip and bind checks it for null and casts it; getRoot returns that same chip.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_sport_chip, one sport as a chip (the onboarding sports step and the profile's sports).
 */
public final class ItemSportChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    private ItemSportChipBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; attaching is done by addView if attachToParent is true.
        View root = inflater.inflate(R.layout.item_sport_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportChipBinding bind(@NonNull View rootView) {
        // A null root throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root has to be a Chip; another type throws ClassCastException.
        return new ItemSportChipBinding((Chip) rootView);
    }
}
