/*
 * Holds typed references to the five child views of the activity_item card. A binding is built
 * either by inflating the layout or by binding an existing root. bind looks up each view by id in
 * a fixed order. It returns a binding only when all five are found, and otherwise throws.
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
 * Binding of activity_item, a row of a finished session.
 */
public final class ActivityItemBinding implements ViewBinding {
    /**
     * The card itself is the root; bind casts the given view to MaterialCardView, so a root of any
     * other type fails with ClassCastException.
     */
    public final MaterialCardView rootView;

    public final ImageView ivActivityImage;

    public final ImageView ivSportIcon;

    public final TextView tvActivity;

    public final TextView tvFinishedAt;

    public final TextView tvOrganisation;

    public ActivityItemBinding(MaterialCardView rootView, ImageView ivActivityImage, ImageView ivSportIcon, TextView tvActivity, TextView tvFinishedAt, TextView tvOrganisation) {
        this.rootView = rootView;
        this.ivActivityImage = ivActivityImage;
        this.ivSportIcon = ivSportIcon;
        this.tvActivity = tvActivity;
        this.tvFinishedAt = tvFinishedAt;
        this.tvOrganisation = tvOrganisation;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand, so it still gets layout params from
        // parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityItemBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.ivActivityImage;
        // Each id is stored just before its lookup, so the first lookup that returns null leaves
        // its own id in place for the message below.
        ImageView ivActivityImage = ViewBindings.findChildViewById(rootView, id);
        if (ivActivityImage != null) {
            id = R.id.ivSportIcon;
            ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSportIcon != null) {
                id = R.id.tvActivity;
                TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
                if (tvActivity != null) {
                    id = R.id.tvFinishedAt;
                    TextView tvFinishedAt = ViewBindings.findChildViewById(rootView, id);
                    if (tvFinishedAt != null) {
                        id = R.id.tvOrganisation;
                        TextView tvOrganisation = ViewBindings.findChildViewById(rootView, id);
                        if (tvOrganisation != null) {
                            // Reached only when all five lookups succeeded; the root is cast only
                            // at this point.
                            return new ActivityItemBinding((MaterialCardView) rootView, ivActivityImage, ivSportIcon, tvActivity, tvFinishedAt, tvOrganisation);
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to here. getResourceName turns the int id into a
        // readable name such as "nu.veldezo.move.blijvansport:id/tvActivity".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
