/*
 * Holds an image, a text, a second view and a guideline slot for two layout variants that share
 * this class. Each constructor fixes its own variant, and getRoot casts the root only for variant
 * 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidelineBinding implements ViewBinding {
    // Selects the layout this binding wraps; 0 has a ConstraintLayout root.
    public final int variant;

    public final View rootView;

    public final View guideline;

    public final ImageView imageView;

    public final View secondaryView;

    public final TextView textView;

    /**
     * Variant 1: secondaryView is an ImageView here and comes before textView, the reverse of the
     * other constructor's parameter order.
     */
    public GuidelineBinding(View rootView, View guideline, ImageView imageView,
            ImageView secondaryView, TextView textView) {
        this.variant = 1;
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.secondaryView = secondaryView;
        this.textView = textView;
    }

    /**
     * Variant 0: the guideline is a ConstraintLayout Guideline, and secondaryView is a TextView.
     */
    public GuidelineBinding(ConstraintLayout rootView, Guideline guideline, ImageView imageView,
            TextView textView, TextView secondaryView) {
        this.variant = 0;
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.textView = textView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return rootView;
        }
    }
}
