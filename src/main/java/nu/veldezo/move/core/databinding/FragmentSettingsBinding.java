/*
 * Turns a fragment_settings view tree into typed references: inflate builds the tree and hands its
 * root to bind, which looks up the toolbar, the list and the overlay root in that order before
 * calling the private constructor. The overlay is bound again through LayoutLoadingOverlayBinding,
 * so callers reach it through a nested binding. A missing view stops bind with a
 * NullPointerException that names the first absent id.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_settings: the settings overview's toolbar and list, and the loading overlay.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar settingsToolbar;

    @NonNull
    public final RecyclerView settingsRecycler;

    @NonNull
    public final LayoutLoadingOverlayBinding settingsLoadingOverlay;

    private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar settingsToolbar, @NonNull RecyclerView settingsRecycler, @NonNull LayoutLoadingOverlayBinding settingsLoadingOverlay) {
        this.rootView = rootView;
        this.settingsToolbar = settingsToolbar;
        this.settingsRecycler = settingsRecycler;
        this.settingsLoadingOverlay = settingsLoadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent; it
        // is added by hand only when asked, and bind runs on it either way.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so after a break it names the view that was not found.
        int id;
        // Any failed lookup breaks out of this block to the throw below; only a complete set of
        // views returns.
        missingId: {
            id = R.id.settingsToolbar;
            MaterialToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingsToolbar == null) {
                break missingId;
            }
            id = R.id.settingsRecycler;
            RecyclerView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (settingsRecycler == null) {
                break missingId;
            }
            id = R.id.settingsLoadingOverlay;
            View settingsLoadingOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (settingsLoadingOverlayView == null) {
                break missingId;
            }
            LayoutLoadingOverlayBinding settingsLoadingOverlay = LayoutLoadingOverlayBinding.bind(settingsLoadingOverlayView);
            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentSettingsBinding((FrameLayout) rootView, settingsToolbar, settingsRecycler, settingsLoadingOverlay);
        }
        // getResourceName turns the id into its full resource name; for example, a missing list
        // gives a message ending in id/settingsRecycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
