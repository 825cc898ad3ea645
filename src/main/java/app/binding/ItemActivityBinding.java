/*
 * Gives a list adapter typed access to one activity card: its image, name, organisation, sport
 * icon and starting-in text. inflate creates R.layout.item_activity, passing the parent only for
 * layout params. bind then checks the five children in order and builds the binding only when all
 * exist and the root is a MaterialCardView.
 */
package app.binding;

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
 * Binding of item_activity, a row of an activity list.
 */
public final class ItemActivityBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ImageView ivActivityImage;

    public final TextView name;

    public final TextView organisation;

    public final ImageView sportIcon;

    public final TextView startingIn;

    public ItemActivityBinding(MaterialCardView rootView, ImageView ivActivityImage, TextView name, TextView organisation, ImageView sportIcon, TextView startingIn) {
        this.rootView = rootView;
        this.ivActivityImage = ivActivityImage;
        this.name = name;
        this.organisation = organisation;
        this.sportIcon = sportIcon;
        this.startingIn = startingIn;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the row is returned detached, which a RecyclerView adapter
        // needs because the list adds the view itself; true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.ivActivityImage;
        ImageView ivActivityImage = ViewBindings.findChildViewById(rootView, id);
        // Each nested check sets id before its lookup, so on failure id identifies the deepest
        // view reached; e.g. if only sportIcon is absent, id is R.id.sportIcon and the message
        // names it.
        if (ivActivityImage != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.organisation;
                TextView organisation = ViewBindings.findChildViewById(rootView, id);
                if (organisation != null) {
                    id = R.id.sportIcon;
                    ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
                    if (sportIcon != null) {
                        id = R.id.startingIn;
                        TextView startingIn = ViewBindings.findChildViewById(rootView, id);
                        if (startingIn != null) {
                            // Reached only with all five children non-null; the cast makes a
                            // MaterialCardView root a requirement too.
                            return new ItemActivityBinding((MaterialCardView) rootView, ivActivityImage, name, organisation, sportIcon, startingIn);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
