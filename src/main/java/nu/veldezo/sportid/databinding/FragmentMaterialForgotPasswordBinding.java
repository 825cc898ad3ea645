/*
 * Resolves the five views of fragment_material_forgot_password below its LinearLayout root and
 * exposes them as final fields. Both inflate overloads end in bind, which checks back, emailInput,
 * resetButton, resetProgress and title in that order and throws a NullPointerException naming the
 * first one absent.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_material_forgot_password, the Material skin of the SportID forgot-password screen.
 */
public final class FragmentMaterialForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    /**
     * A plain EditText, unlike the Material text fields in the change-password binding.
     */
    @NonNull
    public final EditText emailInput;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final ProgressBar resetProgress;

    @NonNull
    public final TextView title;

    private FragmentMaterialForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull EditText emailInput, @NonNull Button resetButton, @NonNull ProgressBar resetProgress, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.emailInput = emailInput;
        this.resetButton = resetButton;
        this.resetProgress = resetProgress;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent shape layout parameters, while attachment
        // waits for the attachToParent check.
        View root = inflater.inflate(R.layout.fragment_material_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialForgotPasswordBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the code after the labelled block can report exactly
        // which view broke the chain.
        int id;
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.resetProgress;
            ProgressBar resetProgress = ViewBindings.findChildViewById(rootView, id);
            if (resetProgress == null) {
                break missingId;
            }
            id = R.id.title;
            // title is the last check; reaching the return means all five lookups gave non-null
            // views.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all lookups succeed.
            return new FragmentMaterialForgotPasswordBinding((LinearLayout) rootView, back, emailInput, resetButton, resetProgress, title);
        }
        // getResourceName turns the numeric id into its package:type/entry name; if only
        // resetProgress is absent, the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
