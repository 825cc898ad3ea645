/*
 * Turns an item_banner view tree into typed references to the card, its image and its two texts:
 * inflate builds the tree, and bind looks up the image, subtitle and title in that order, building
 * the binding only when all three exist.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of item_banner, the Activities home's banner card.
 */
public final class ItemBannerBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ImageView bannerImage;

    public final TextView bannerSubtitle;

    public final TextView bannerTitle;

    /**
     * Public, so a binding can also be assembled from views found elsewhere, without bind's
     * checks.
     */
    public ItemBannerBinding(MaterialCardView rootView, ImageView bannerImage, TextView bannerSubtitle,
            TextView bannerTitle) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerTitle = bannerTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root rather than parent, because attachment is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the missing
        // id.
        int id = R.id.bannerImage;
        ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage != null) {
            id = R.id.bannerSubtitle;
            TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerSubtitle != null) {
                id = R.id.bannerTitle;
                TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
                if (bannerTitle != null) {
                    // The root must be a MaterialCardView, or this cast throws ClassCastException.
                    return new ItemBannerBinding((MaterialCardView) rootView, bannerImage, bannerSubtitle,
                            bannerTitle);
                }
            }
        }
        // Reached when any lookup returns null; for example, if the image and subtitle are found
        // but there is no title, id is left at bannerTitle and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
