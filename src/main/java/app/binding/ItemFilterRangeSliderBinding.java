/*
 * Inflates the range slider filter row and resolves its value text, label text and RangeSlider,
 * returning them wrapped in a SwitchBinding tagged with variant 1; the class itself is never
 * instantiated.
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

import com.google.android.material.slider.RangeSlider;

/**
 * Inflates item_filter_range_slider; its views are bound through the shared SwitchBinding.
 */
public final class ItemFilterRangeSliderBinding {
    private ItemFilterRangeSliderBinding() {
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_range_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups go value, label, slider; id tracks the one being tried, so the exception names
        // whichever is missing first.
        int id = R.id.value;
        TextView value = ViewBindings.findChildViewById(root, id);
        if (value != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(root, id);
            if (label != null) {
                id = R.id.slider;
                RangeSlider slider = ViewBindings.findChildViewById(root, id);
                if (slider != null) {
                    // The root is passed uncast, so no root type is required here, unlike the
                    // other bindings.
                    return new SwitchBinding(root, value, label, slider, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
