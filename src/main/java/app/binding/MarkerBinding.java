/*
 * Holds a root, a frame and an icon for up to five layout variants, with getRoot casting the root
 * to the class each variant uses. inflate builds variant 4 from layout_marker, where the
 * FrameLayout root also serves as the frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.blijvansport.R;
import androidx.viewbinding.ViewBindings;

public final class MarkerBinding implements ViewBinding {
    // Selects the layout this binding wraps; 4 is the marker layout.
    public final int variant;

    public final View rootView;

    public final View frame;

    public final View icon;

    /**
     * Here icon comes before frame, the reverse of the constructor below; passing them in the
     * other order swaps the two fields.
     */
    public MarkerBinding(View rootView, TextView icon, View frame, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.icon = icon;
        this.frame = frame;
    }

    public MarkerBinding(ViewGroup rootView, View frame, View icon, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frame = frame;
        this.icon = icon;
    }

    /**
     * Casts for every variant, so it throws ClassCastException unless the root is a
     * ConstraintLayout, as it is for variants 2 and 3.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayoutCompat) rootView;
            case 1:
                return (LinearLayoutCompat) rootView;
            case 2:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return (FrameLayout) rootView;
            default:
                return rootView;
        }
    }

    @NonNull
    public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_* attributes have no LayoutParams until
        // the caller adds the view to a container.
        View rootView = inflater.inflate(R.layout.layout_marker, null, false);
        FrameLayout rootView_ = (FrameLayout) rootView;
        int id = R.id.icon;
        // The icon is required; when it is absent, the exception names R.id.icon through its
        // resource name.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MarkerBinding(rootView_, rootView_, icon, 4);
    }
}
