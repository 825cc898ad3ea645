/*
 * Holds typed references to the views of the upcoming activity card, so that callers need no
 * findViewById calls of their own. inflate builds the card's view tree and passes it to bind,
 * which finds each of the seven child views by id in a fixed order and fails on the first one that
 * is absent. Both the activity container and the empty-state container are bound every time;
 * nothing here decides which one is visible.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveDateTimeCard;

/**
 * Binding of item_my_activity, the Activities home's upcoming-session card.
 */
public final class ItemMyActivityBinding implements ViewBinding {
    /**
     * The card at the layout's root; bind casts the view it is given to MaterialCardView, so a
     * root of another type fails with ClassCastException.
     */
    public final MaterialCardView rootView;

    /**
     * Found under the root by id like the others; how it shows a date and time lives in
     * MoveDateTimeCard.
     */
    public final MoveDateTimeCard dtCardActivityTime;

    /**
     * Container for a known upcoming activity, holding the name and organisation text views.
     */
    public final LinearLayout layoutActivity;

    /**
     * Container for the case with no upcoming activity, holding the message and call-to-action
     * text views.
     */
    public final LinearLayout layoutNoActivity;

    public final TextView tvNoActivityCTA;

    public final TextView tvNoActivityMessage;

    public final TextView tvUpcomingActivityName;

    public final TextView tvUpcomingActivityOrganisation;

    /**
     * Public, so a binding can also be assembled directly without the lookups in bind; no argument
     * is checked here.
     */
    public ItemMyActivityBinding(MaterialCardView rootView, MoveDateTimeCard dtCardActivityTime, LinearLayout layoutActivity, LinearLayout layoutNoActivity, TextView tvNoActivityCTA, TextView tvNoActivityMessage, TextView tvUpcomingActivityName, TextView tvUpcomingActivityOrganisation) {
        this.rootView = rootView;
        this.dtCardActivityTime = dtCardActivityTime;
        this.layoutActivity = layoutActivity;
        this.layoutNoActivity = layoutNoActivity;
        this.tvNoActivityCTA = tvNoActivityCTA;
        this.tvNoActivityMessage = tvNoActivityMessage;
        this.tvUpcomingActivityName = tvUpcomingActivityName;
        this.tvUpcomingActivityOrganisation = tvUpcomingActivityOrganisation;
    }

    /**
     * Returns the card itself, the same object as the public rootView field.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyActivityBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.dtCardActivityTime;
        // Each findChildViewById returns null when no view with that id sits under rootView, and
        // that null is what sends control to the throw.
        MoveDateTimeCard dtCardActivityTime = ViewBindings.findChildViewById(rootView, id);
        if (dtCardActivityTime != null) {
            id = R.id.layoutActivity;
            LinearLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivity != null) {
                id = R.id.layoutNoActivity;
                LinearLayout layoutNoActivity = ViewBindings.findChildViewById(rootView, id);
                if (layoutNoActivity != null) {
                    id = R.id.tvNoActivityCTA;
                    TextView tvNoActivityCTA = ViewBindings.findChildViewById(rootView, id);
                    if (tvNoActivityCTA != null) {
                        id = R.id.tvNoActivityMessage;
                        TextView tvNoActivityMessage = ViewBindings.findChildViewById(rootView, id);
                        if (tvNoActivityMessage != null) {
                            id = R.id.tvUpcomingActivityName;
                            TextView tvUpcomingActivityName = ViewBindings.findChildViewById(rootView, id);
                            if (tvUpcomingActivityName != null) {
                                id = R.id.tvUpcomingActivityOrganisation;
                                TextView tvUpcomingActivityOrganisation = ViewBindings.findChildViewById(rootView, id);
                                if (tvUpcomingActivityOrganisation != null) {
                                    // Reached only when all seven lookups succeeded; the views
                                    // keep the order in which they were found.
                                    return new ItemMyActivityBinding((MaterialCardView) rootView, dtCardActivityTime, layoutActivity, layoutNoActivity, tvNoActivityCTA, tvNoActivityMessage, tvUpcomingActivityName, tvUpcomingActivityOrganisation);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into the name of its resource for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
