/*
 * Holds the views of fragment_edit_profile_email. bind looks up the toolbar, the email input, the
 * save button and the progress bar in that order, and casts the root to LinearLayout. The first
 * absent view ends bind with a NullPointerException built by missing. There is only the
 * three-argument inflate, so callers always state the parent and whether to attach.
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
 * Binding of fragment_edit_profile_email: the toolbar, the edited field(s), the save button and its progress indicator.
 */
public final class FragmentEditProfileEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MoveInput emailInput;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ProgressBar saveProgress;

    /**
     * Public, and it takes the views as given, without the lookups and null checks that bind
     * performs.
     */
    public FragmentEditProfileEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MoveInput emailInput, @NonNull MaterialButton saveButton, @NonNull ProgressBar saveProgress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.saveButton = saveButton;
        this.saveProgress = saveProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfileEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that root stays the layout itself. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_edit_profile_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileEmailBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so missing always names the view whose check failed; an
        // absent saveButton is reported as R.id.saveButton.
        int id;
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missing(rootView, id);
        }
        id = R.id.emailInput;
        MoveInput emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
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
        // A root that is not a LinearLayout throws ClassCastException here, after all four views
        // were found.
        return new FragmentEditProfileEmailBinding((LinearLayout) rootView, toolbar, emailInput, saveButton, saveProgress);
    }

    /**
     * Returns the exception instead of throwing it. Callers write throw missing(...), so the
     * compiler knows bind ends at each failed check.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
