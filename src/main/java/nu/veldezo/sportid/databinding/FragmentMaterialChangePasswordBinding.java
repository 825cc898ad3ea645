/*
 * Finds the seven named views of fragment_material_change_password under a LinearLayout root and
 * keeps them in public final fields for the screen code to use. inflate creates the layout and
 * passes it to bind; bind can also be called on a view that already exists. bind looks the views
 * up in a fixed order and fails with a NullPointerException that names the first id it cannot
 * find, so a binding object exists only when every view was found.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_material_change_password, the Material skin of the SportID change-password screen.
 */
public final class FragmentMaterialChangePasswordBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns the LinearLayout type rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final EditText currentPasswordInput;

    /**
     * newPassword is a TextInputLayout and newPasswordInput a TextInputEditText, two separate
     * views with their own ids; currentPasswordInput has no matching layout field.
     */
    @NonNull
    public final TextInputLayout newPassword;

    @NonNull
    public final TextInputEditText newPasswordInput;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ProgressBar saveButtonProgress;

    @NonNull
    public final TextView title;

    private FragmentMaterialChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull EditText currentPasswordInput, @NonNull TextInputLayout newPassword, @NonNull TextInputEditText newPasswordInput, @NonNull Button saveButton, @NonNull ProgressBar saveButtonProgress, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.currentPasswordInput = currentPasswordInput;
        this.newPassword = newPassword;
        this.newPasswordInput = newPasswordInput;
        this.saveButton = saveButton;
        this.saveButtonProgress = saveButtonProgress;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed over only for layout parameters; false stops the inflater from
        // attaching, and addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_material_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialChangePasswordBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it holds the id of the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.back;
            // The assignment casts the found view to ImageButton, so a view with this id but
            // another type fails with ClassCastException rather than the missing-view error.
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.currentPasswordInput;
            EditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordInput == null) {
                break missingId;
            }
            id = R.id.newPassword;
            TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }
            id = R.id.newPasswordInput;
            TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }
            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.saveButtonProgress;
            ProgressBar saveButtonProgress = ViewBindings.findChildViewById(rootView, id);
            if (saveButtonProgress == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new FragmentMaterialChangePasswordBinding((LinearLayout) rootView, back, currentPasswordInput, newPassword, newPasswordInput, saveButton, saveButtonProgress, title);
        }
        // Example: if back, currentPasswordInput, newPassword and newPasswordInput are found but
        // saveButton is not, id is R.id.saveButton here and the message names that resource; later
        // views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
