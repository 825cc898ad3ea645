/*
 * Maps a fragment_subscription_dialog view tree to public fields: bind simply calls the public
 * constructor, which casts the root and fetches each child through required, in field order.
 * Callers inflate the layout themselves and pass its root in.
 */
package nu.veldezo.move.core.databinding;

import static databinding.LayoutDetailAppBarBinding.required;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_subscription_dialog: illustration, message, the button row and its loader.
 */
public final class FragmentSubscriptionDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivIllustration;

    public final TextView tvMessage;

    public final LinearLayout layoutButtons;

    public final Button btnCancel;

    public final Space btnSpace;

    public final Button btnSuccess;

    public final Button btnImportant;

    public final CircularProgressIndicator pbLoading;

    /**
     * All lookups happen here, so building the binding, directly or through bind, looks up all
     * eight children at once.
     */
    public FragmentSubscriptionDialogBinding(@NonNull View root) {
        // The root must be a LinearLayout; any other view fails this cast before a child is looked
        // up.
        this.rootView = (LinearLayout) root;
        // Each child comes from required with its layout id, and the result is assigned straight
        // to the typed field.
        this.ivIllustration = required(root, R.id.ivIllustration);
        this.tvMessage = required(root, R.id.tvMessage);
        this.layoutButtons = required(root, R.id.layoutButtons);
        this.btnCancel = required(root, R.id.btnCancel);
        this.btnSpace = required(root, R.id.btnSpace);
        this.btnSuccess = required(root, R.id.btnSuccess);
        this.btnImportant = required(root, R.id.btnImportant);
        this.pbLoading = required(root, R.id.pbLoading);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionDialogBinding bind(@NonNull View rootView) {
        return new FragmentSubscriptionDialogBinding(rootView);
    }
}
