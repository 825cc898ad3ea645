/*
 * Inflates the sports filter row and returns its title and chip group through SwitchBinding,
 * because this class has no binding type of its own. The title is checked first and the chip group
 * second, and a missing one raises an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

/**
 * Inflates item_filter_sports; its views are bound through the shared SwitchBinding.
 */
public final class ItemFilterSportsBinding {
    private ItemFilterSportsBinding() {
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives root parent's layout params; the
        // addView below attaches it only on request.
        View root = inflater.inflate(R.layout.item_filter_sports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup so the failure message can name the view that was
        // absent.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(root, id);
            if (chipGroup != null) {
                // Passes null for the SwitchBinding slot between title and chipGroup, so that slot
                // is always empty in bindings built here.
                return new SwitchBinding(root, title, null, chipGroup, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
