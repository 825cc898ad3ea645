package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nu.veldezo.move.blijvansport.R;

import app.input.HorizontalListBinding;

/**
 * Inflates item_filter_input_text; its views are bound through the shared HorizontalListBinding.
 */
public final class ItemFilterInputTextBinding {
    private ItemFilterInputTextBinding() {
    }

    @NonNull
    public static HorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_input_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The row is the input itself.
        return new HorizontalListBinding(root, root);
    }
}
