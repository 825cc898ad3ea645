/*
 * Adds one opening-hours day to a caller's ViewGroup from a merge layout, then binds the day text,
 * values text and divider found among that group's children, keeping the group as root.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of view_opening_hours_day, one day of the opening hours: day name, its periods and a divider below.
 */
public final class ViewOpeningHoursDayBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView valuesText;

    @NonNull
    public final View divider;

    /**
     * Lookups run in the order dayText, valuesText, divider; the first missing one aborts
     * construction.
     */
    private ViewOpeningHoursDayBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.dayText = find(rootView, R.id.dayText);
        this.valuesText = find(rootView, R.id.valuesText);
        this.divider = find(rootView, R.id.divider);
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the caller's parent, not a view of the layout, because a merge layout has no
        // root of its own.
        return rootView;
    }

    /** Inflates view_opening_hours_day (a merge layout) into parent, which becomes the root. */
    @NonNull
    public static ViewOpeningHoursDayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Children are attached directly to parent, with no wrapper view between them and parent.
        inflater.inflate(R.layout.view_opening_hours_day, parent);
        return new ViewOpeningHoursDayBinding(parent);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
