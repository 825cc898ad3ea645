/*
 * Binds the gender editing screen: a LinearLayout root with a toolbar, one MoveInput, a save
 * button and a progress bar. inflate creates the tree from fragment_edit_profile_gender and hands
 * it to bind. bind fetches each child by id in turn and stops with an exception at the first one
 * not found.
 */
package nu.veldezo.move.core.databinding;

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
 * Binding of fragment_edit_profile_gender: the toolbar, the edited field(s), the save button and its progress indicator.
 */
public final class FragmentEditProfileGenderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Must be a MoveInput in the layout. A view of another type under this id fails with
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final MoveInput genderInput;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ProgressBar saveProgress;

    /**
     * Public and unchecked: it stores whatever it is given, so callers must pass non-null views.
     */
    public FragmentEditProfileGenderBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MoveInput genderInput, @NonNull MaterialButton saveButton, @NonNull ProgressBar saveProgress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.genderInput = genderInput;
        this.saveButton = saveButton;
        this.saveProgress = saveProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfileGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_edit_profile_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileGenderBinding bind(@NonNull View rootView) {
        // Reused for each lookup so the exception names the view that failed. If toolbar is
        // present but genderInput is not, the message names genderInput and the later lookups are
        // skipped.
        int id;
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missing(rootView, id);
        }
        id = R.id.genderInput;
        MoveInput genderInput = ViewBindings.findChildViewById(rootView, id);
        if (genderInput == null) {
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
        // Casting to LinearLayout assumes the layout's root is one. Otherwise this throws
        // ClassCastException even though every child was found.
        return new FragmentEditProfileGenderBinding((LinearLayout) rootView, toolbar, genderInput, saveButton, saveProgress);
    }

    /**
     * Hands back the exception for the caller to throw, keeping each null branch a visible exit.
     * getResourceName is reached only when a view is missing.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
