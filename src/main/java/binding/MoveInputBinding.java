/*
 * Binds the views of the item_recommended_activity layout: a card root and seven children found by
 * id. inflate creates the layout detached and hands the root to bind. bind checks the children one
 * by one in nested ifs and builds the binding only when every one is present. Otherwise it throws
 * a NullPointerException with the resource name of the first missing id. All fields are public and
 * final, fixed at construction.
 */
package binding;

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

import com.google.android.material.card.MaterialCardView;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveDateTimeCard;

/**
 * Binding of item_recommended_activity, a card of the Activities home's recommended row.
 */
public final class MoveInputBinding implements ViewBinding {
    /**
     * The root is the card itself, so getRoot returns a MaterialCardView and callers can set card
     * properties without a cast.
     */
    public final MaterialCardView rootView;

    public final ImageView ivActivityImage;

    public final ImageView ivSportIcon;

    public final MoveDateTimeCard moveDateTimeCard;

    public final FrameLayout sportIconContainer;

    public final TextView tvActivityName;

    public final TextView tvAvailableSpots;

    public final TextView tvOrganizerName;

    /**
     * Public and unchecked: the caller must pass non-null views in field order, since only bind
     * verifies them.
     */
    public MoveInputBinding(MaterialCardView rootView, ImageView ivActivityImage, ImageView ivSportIcon, MoveDateTimeCard moveDateTimeCard, FrameLayout sportIconContainer, TextView tvActivityName, TextView tvAvailableSpots, TextView tvOrganizerName) {
        this.rootView = rootView;
        this.ivActivityImage = ivActivityImage;
        this.ivSportIcon = ivSportIcon;
        this.moveDateTimeCard = moveDateTimeCard;
        this.sportIconContainer = sportIconContainer;
        this.tvActivityName = tvActivityName;
        this.tvAvailableSpots = tvAvailableSpots;
        this.tvOrganizerName = tvOrganizerName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MoveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied after inflating, by addView, so the binding's root is the card
        // and not parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recommended_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoveInputBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.ivActivityImage;
        ImageView ivActivityImage = ViewBindings.findChildViewById(rootView, id);
        if (ivActivityImage != null) {
            id = R.id.ivSportIcon;
            ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSportIcon != null) {
                id = R.id.moveDateTimeCard;
                // The generic result is cast to MoveDateTimeCard on assignment. A view with this
                // id but another class throws ClassCastException here, not the missing-view
                // exception.
                MoveDateTimeCard moveDateTimeCard = ViewBindings.findChildViewById(rootView, id);
                if (moveDateTimeCard != null) {
                    id = R.id.sportIconContainer;
                    FrameLayout sportIconContainer = ViewBindings.findChildViewById(rootView, id);
                    if (sportIconContainer != null) {
                        id = R.id.tvActivityName;
                        TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
                        if (tvActivityName != null) {
                            id = R.id.tvAvailableSpots;
                            TextView tvAvailableSpots = ViewBindings.findChildViewById(rootView, id);
                            if (tvAvailableSpots != null) {
                                id = R.id.tvOrganizerName;
                                TextView tvOrganizerName = ViewBindings.findChildViewById(rootView, id);
                                if (tvOrganizerName != null) {
                                    // The cast requires the layout's root element to be a
                                    // MaterialCardView.
                                    return new MoveInputBinding((MaterialCardView) rootView, ivActivityImage, ivSportIcon, moveDateTimeCard, sportIconContainer, tvActivityName, tvAvailableSpots, tvOrganizerName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, and id still holds that lookup's id. For example, if
        // tvActivityName is absent, the two later ids are never looked up and the message names
        // tvActivityName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
