/*
 * Holds the views of fragment_edit_profile_password. bind looks up the toolbar, the old password
 * input, the new password input, the save button and the progress bar in that order, then casts
 * the root to LinearLayout. The first absent view ends bind with a NullPointerException built by
 * missing. Only the three-argument inflate exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveInput;

/**
 * Binding of fragment_edit_profile_password: the toolbar, the edited field(s), the save button and its progress indicator.
 */
public final class FragmentEditProfilePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The input for the current password; the replacement goes in newPasswordInput below.
     */
    @NonNull
    public final MoveInput oldPasswordInput;

    @NonNull
    public final MoveInput newPasswordInput;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ProgressBar saveProgress;

    /**
     * Public, and it keeps the views exactly as passed, without the lookups and null checks that
     * bind performs.
     */
    public FragmentEditProfilePasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MoveInput oldPasswordInput, @NonNull MoveInput newPasswordInput, @NonNull MaterialButton saveButton, @NonNull ProgressBar saveProgress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.saveButton = saveButton;
        this.saveProgress = saveProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfilePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that root is the layout itself. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_edit_profile_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfilePasswordBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so missing reports the first absent view in this
        // order.
        int id;
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missing(rootView, id);
        }
        // The old password input is checked before the new one. If both are absent, the exception
        // names R.id.oldPasswordInput.
        id = R.id.oldPasswordInput;
        MoveInput oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
        if (oldPasswordInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.newPasswordInput;
        MoveInput newPasswordInput = ViewBindings.findChildViewById(rootView, id);
        if (newPasswordInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.saveButton;
        MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.saveProgress;
        ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
        if (saveProgress == null) {
            throw missing(rootView, id);
        }
        // The LinearLayout cast runs only after all five views were found, so a wrong root type
        // throws ClassCastException, not the missing-view exception.
        return new FragmentEditProfilePasswordBinding((LinearLayout) rootView, toolbar, oldPasswordInput, newPasswordInput, saveButton, saveProgress);
    }

    /**
     * Builds the exception for bind to throw, so each failing check reads as throw missing(...).
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
