/*
 * Gives typed access to the seven child views of view_date_time_card under a MoveDateTimeCard
 * root. It has no inflate method, because the layout is merged into a card that already exists.
 * bind therefore only looks up views under the given root. It checks the seven ids in a fixed
 * order and throws on the first that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveDateTimeCard;

/**
 * Binding of view_date_time_card, merged into a MoveDateTimeCard.
 */
public final class DateTimeCardBinding implements ViewBinding {
    /**
     * The root is the card the layout was merged into. bind casts the given view to
     * MoveDateTimeCard, so it must be passed that card itself.
     */
    public final MoveDateTimeCard rootView;

    public final MaterialCardView cvBackground;

    public final MaterialCardView cvDate;

    public final LinearLayout layoutTimeAndDuration;

    public final TextView tvDay;

    public final TextView tvDuration;

    public final TextView tvMonth;

    public final TextView tvTime;

    public DateTimeCardBinding(MoveDateTimeCard rootView, MaterialCardView cvBackground, MaterialCardView cvDate, LinearLayout layoutTimeAndDuration, TextView tvDay, TextView tvDuration, TextView tvMonth, TextView tvTime) {
        this.rootView = rootView;
        this.cvBackground = cvBackground;
        this.cvDate = cvDate;
        this.layoutTimeAndDuration = layoutTimeAndDuration;
        this.tvDay = tvDay;
        this.tvDuration = tvDuration;
        this.tvMonth = tvMonth;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public MoveDateTimeCard getRoot() {
        return rootView;
    }

    /**
     * rootView must be the MoveDateTimeCard holding the merged children, since every lookup
     * searches only beneath it.
     */
    @NonNull
    public static DateTimeCardBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.cvBackground;
        // The id variable is overwritten before each lookup, so when a lookup returns null it
        // still holds the id of that missing view.
        MaterialCardView cvBackground = ViewBindings.findChildViewById(rootView, id);
        if (cvBackground != null) {
            id = R.id.cvDate;
            MaterialCardView cvDate = ViewBindings.findChildViewById(rootView, id);
            if (cvDate != null) {
                id = R.id.layoutTimeAndDuration;
                LinearLayout layoutTimeAndDuration = ViewBindings.findChildViewById(rootView, id);
                if (layoutTimeAndDuration != null) {
                    id = R.id.tvDay;
                    TextView tvDay = ViewBindings.findChildViewById(rootView, id);
                    if (tvDay != null) {
                        id = R.id.tvDuration;
                        TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
                        if (tvDuration != null) {
                            id = R.id.tvMonth;
                            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
                            if (tvMonth != null) {
                                id = R.id.tvTime;
                                TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                                if (tvTime != null) {
                                    // All seven views were found. The root is cast only here, so a
                                    // missing child is reported before a wrong root type could
                                    // surface.
                                    return new DateTimeCardBinding((MoveDateTimeCard) rootView, cvBackground, cvDate, layoutTimeAndDuration, tvDay, tvDuration, tvMonth, tvTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed lookup falls through to this throw. getResourceName turns the stored int id
        // into its resource name, such as "nu.veldezo.move.blijvansport:id/tvMonth", for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
