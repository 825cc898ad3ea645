/*
 * Maps a fragment_subscription_result view tree to public fields through its public constructor,
 * which bind calls unchanged. The root is cast to FrameLayout, each child is fetched through
 * required by id, and the loading overlay's root is wrapped in the nested LoadingOverlay holder.
 */
package nu.veldezo.move.core.databinding;

import static databinding.LayoutDetailAppBarBinding.required;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_subscription_result: toolbar, icon, texts, the buttons and the loading overlay.
 */
public final class FragmentSubscriptionResultBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaterialToolbar toolbar;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView message;

    public final TextView primaryButton;

    public final Button secondaryButton;

    public final FrameLayout cancelButton;

    public final TextView dismissButton;

    public final LoadingOverlay loadingOverlay;

    public FragmentSubscriptionResultBinding(@NonNull View root) {
        // The cast comes first, so a root of the wrong type fails before any lookup.
        this.rootView = (FrameLayout) root;
        this.toolbar = required(root, R.id.toolbar);
        this.icon = required(root, R.id.icon);
        this.subtitle = required(root, R.id.subtitle);
        this.message = required(root, R.id.message);
        this.primaryButton = required(root, R.id.primaryButton);
        this.secondaryButton = required(root, R.id.secondaryButton);
        this.cancelButton = required(root, R.id.cancelButton);
        this.dismissButton = required(root, R.id.dismissButton);
        // The overlay is found like the other children and then wrapped; LoadingOverlay does no
        // lookups of its own, so only its root is reachable.
        this.loadingOverlay = new LoadingOverlay(required(root, R.id.loadingOverlay));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionResultBinding bind(@NonNull View rootView) {
        return new FragmentSubscriptionResultBinding(rootView);
    }

    /**
     * Holds the overlay's root view only; its constructor is package-private, so instances are
     * created only within this package.
     */
    public static final class LoadingOverlay {
        public final View root;

        LoadingOverlay(View root) {
            this.root = root;
        }
    }
}
