/*
 * Holds the root FrameLayout of the location marker layout together with its icon and amount
 * views, each found once so callers need no repeated lookups. Both inflate methods create the view
 * from the layout resource and pass it to bind. bind also serves a view that was inflated
 * elsewhere, and it throws NullPointerException when either child is missing.
 */
package nu.veldezo.move.blijvansport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of layout_location_marker, the map's marker of one location: a round tinted background
 * with the sport icon or the number of activities.
 */
public final class LayoutLocationMarkerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView amount;

    private LayoutLocationMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView amount) {
        this.rootView = rootView;
        this.icon = icon;
        this.amount = amount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocationMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // addView, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_location_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocationMarkerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the throw while id still
        // holds the resource id being searched for. The message therefore names the first missing
        // view; for example, it names icon when both views are absent.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            return new LayoutLocationMarkerBinding((FrameLayout) rootView, icon, amount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
