/*
 * Holds the views of several card layouts in one class, with variant telling them apart. Two
 * constructors fix the variant: 0 for a ConstraintLayout root and 1 for a MaterialCardView root.
 * The first constructor takes the variant from the caller. getRoot casts rootView back to the
 * class its variant implies, and the TextView getters cast the View-typed slots.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding implements ViewBinding {
    // Selects the layout this binding wraps and thereby the type of the root view.
    public final int variant;

    public final ViewGroup rootView;

    /**
     * Typed as View because variants store different classes here: a Button in variant 0, a
     * MaterialCardView in variant 1.
     */
    public final View button;

    public final View logo;

    public final TextView objectName;

    public final View primaryButton;

    public final TextView subtitle;

    /**
     * The caller must pass a variant whose getRoot cast matches rootView, such as 2 for a
     * RelativeLayout; a mismatch shows up only as a ClassCastException when getRoot runs.
     */
    public CardBinding(ViewGroup rootView, ImageView logo, ViewGroup button, View primaryButton,
            TextView objectName, TextView subtitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.logo = logo;
        this.button = button;
        this.primaryButton = primaryButton;
        this.objectName = objectName;
        this.subtitle = subtitle;
    }

    public CardBinding(MaterialCardView rootView, MaterialCardView button, TextView objectName,
            TextView subtitle, TextView primaryButton, TextView logo) {
        this.variant = 1;
        this.rootView = rootView;
        this.button = button;
        this.objectName = objectName;
        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
        this.logo = logo;
    }

    public CardBinding(ConstraintLayout rootView, Button button, ImageView logo,
            TextView objectName, Button primaryButton, TextView subtitle) {
        this.variant = 0;
        this.rootView = rootView;
        this.button = button;
        this.logo = logo;
        this.objectName = objectName;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (MaterialCardView) rootView;
            case 2:
                return (RelativeLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    /**
     * The calendar card's names (item_list_calendar_activity, the MaterialCardView constructor):
     * its duration, start time and organiser texts.
     */
    public final TextView getTitle() {
        return objectName;
    }

    /**
     * Variants 0 and 1 store a Button or a TextView in primaryButton, and a Button is a TextView,
     * so the cast succeeds for both.
     */
    public final TextView getSecondaryAction() {
        return (TextView) primaryButton;
    }

    /**
     * Only variant 1 stores a TextView in logo; when logo is an ImageView this cast throws
     * ClassCastException.
     */
    public final TextView getImage() {
        return (TextView) logo;
    }
}
