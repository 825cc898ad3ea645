package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Wraps a root view, a text, a second view and a container; variant tells which layout it was
 * built from: 0 item_filter_sports (title + chip group), 1 item_filter_range_slider (value, label,
 * range slider; also item_category_grid: name, image, card), 5 item_filter_toggle (title,
 * description, switch).
 */
public final class SwitchBinding implements ViewBinding {
    public final int variant;

    public final View rootView;

    public final TextView primaryText;

    public final View secondaryText;

    public final View container;

    public SwitchBinding(View rootView, TextView primaryText, View secondaryText, View container, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
    }

    /**
     * The toggle row: the title is the primary text, the description the secondary one and the
     * switch the container.
     */
    public SwitchBinding(ConstraintLayout rootView, TextView description, TextView title, SwitchMaterial toggle, int variant) {
        this((View) rootView, title, (View) description, (View) toggle, variant);
    }

    /**
     * The category grid's card (item_category_grid): the name is the primary text, the image the
     * secondary view and the card the container.
     */
    public SwitchBinding(ConstraintLayout rootView, MaterialCardView card, ImageView tvCategoryImage, TextView tvCategoryName, int variant) {
        this((View) rootView, tvCategoryName, (View) tvCategoryImage, (View) card, variant);
    }

    public MaterialCardView getCard() {
        return (MaterialCardView) container;
    }

    public ImageView getTvCategoryImage() {
        return (ImageView) secondaryText;
    }

    public TextView getTvCategoryName() {
        return primaryText;
    }

    public TextView getTitle() {
        return primaryText;
    }

    public TextView getDescription() {
        return (TextView) secondaryText;
    }

    public SwitchMaterial getSwitchView() {
        return (SwitchMaterial) container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
