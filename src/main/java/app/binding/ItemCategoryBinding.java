package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Wraps a root view, a primary view, a title text and an extra view; variant tells which layout it
 * was built from: 0 item_filter_date_range (icon, label, subtitle), 1 item_filter_slider (label,
 * value, slider), 2 item_category (image, name; no extra view), 3 item_notification (title, message, time).
 */
public final class ItemCategoryBinding implements ViewBinding {
    public final int variant;

    public final View rootView;

    public final View primaryView;

    public final TextView titleText;

    public final View extraView;

    public ItemCategoryBinding(View rootView, View primaryView, TextView titleText, View extraView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    /**
     * The date range row: the icon is the primary view, the label the title and the subtitle the
     * extra view.
     */
    public ItemCategoryBinding(ConstraintLayout rootView, ImageView icon, TextView label, TextView subtitle) {
        this(rootView, icon, label, subtitle, 0);
    }

    /** The category card's image. */
    public ImageView getTvCategoryImage() {
        return (ImageView) primaryView;
    }

    /** The category card's name. */
    public TextView getTvCategoryName() {
        return titleText;
    }

    /** The organisation row's logo (organisations/OrganisationAdapter: the same card). */
    public ImageView getImage() {
        return (ImageView) primaryView;
    }

    /** The organisation row's name. */
    public TextView getTvOrganizerName() {
        return titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The notification row's title (item_notification). */
    public TextView getTvNotificationTitle() {
        return (TextView) primaryView;
    }

    /** The notification row's message. */
    public TextView getTvNotificationMessage() {
        return titleText;
    }

    /** When the notification was sent. */
    public TextView getTvNotificationTime() {
        return (TextView) extraView;
    }

    /** Binds an item_category card, or an item_notification row (it has a notification title). */
    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, R.id.tvNotificationTitle);
        if (tvNotificationTitle != null) {
            return bindNotification(rootView, tvNotificationTitle);
        }
        // The exception names the first missing view.
        int id = R.id.tvCategoryImage;
        ImageView tvCategoryImage = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryImage != null) {
            id = R.id.tvCategoryName;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName != null) {
                return new ItemCategoryBinding(rootView, tvCategoryImage, tvCategoryName, null, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private static ItemCategoryBinding bindNotification(View rootView, TextView tvNotificationTitle) {
        int id = R.id.tvNotificationMessage;
        TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvNotificationMessage != null) {
            id = R.id.tvNotificationTime;
            TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTime != null) {
                return new ItemCategoryBinding(rootView, tvNotificationTitle, tvNotificationMessage, tvNotificationTime, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
