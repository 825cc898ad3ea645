package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nu.veldezo.move.blijvansport.R;

/**
 * Inflates item_filter_input_button; its views are bound through the shared OnboardingOptionBinding.
 */
public final class ItemFilterInputButtonBinding {
    private ItemFilterInputButtonBinding() {
    }

    @NonNull
    public static OnboardingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_input_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The row is the input itself; variant 1 casts the root to MoveInput.
        return new OnboardingOptionBinding(root, root, 1);
    }
}
