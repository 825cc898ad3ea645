/*
 * Gives typed access to a description text and its header inside a root layout. bind looks both
 * children up under an existing root and builds variant 0, whose root is a LinearLayoutCompat. The
 * constructor also accepts other variants, for which getRoot casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.shared.components.ReadMoreTextView;
import androidx.viewbinding.ViewBindings;

public final class DescriptionBinding implements ViewBinding {
    // Selects the layout this binding wraps: 0 is the description layout, others have a ConstraintLayout root.
    public final int variant;

    public final ViewGroup rootView;

    public final View description;

    public final View descriptionHeader;

    public DescriptionBinding(ViewGroup rootView, View description, View descriptionHeader, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.description = description;
        this.descriptionHeader = descriptionHeader;
    }

    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 1:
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
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so the exception below names exactly the
        // first view that was missing.
        int id;
        // The labelled block sends every failed lookup to a single throw instead of repeating the
        // throw after each check.
        missingId: {
            id = R.id.description;
            ReadMoreTextView description = (ReadMoreTextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                // Reached only once description exists; if the header is then missing, id is
                // R.id.descriptionHeader and the message names that view.
                id = R.id.descriptionHeader;
                TextView descriptionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionHeader != null) {
                    // Throws ClassCastException if the root is not a LinearLayoutCompat, even when
                    // both children were found.
                    return new DescriptionBinding((LinearLayoutCompat) rootView, description, descriptionHeader, 0);
                }
            }
            break missingId;
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
