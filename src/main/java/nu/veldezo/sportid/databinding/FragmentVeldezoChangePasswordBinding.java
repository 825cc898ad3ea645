/*
 * Binds the change-password layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each of six required views by id and
 * only then builds the binding. A missing view stops construction with a NullPointerException
 * naming that view's resource, so a binding that exists always holds all six views. Callers use
 * getRoot as the content view and the public fields to reach the back button, the two password
 * inputs, the save button with its progress bar, and the title.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;
import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding of fragment_veldezo_change_password, the Veldezo skin of the SportID change-password screen.
 */
public final class FragmentVeldezoChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final VeldezoInput currentPassword;

    @NonNull
    public final VeldezoInput newPassword;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ProgressBar saveButtonProgress;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind after each view has been found; the arguments are
     * stored as given.
     */
    private FragmentVeldezoChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull VeldezoInput currentPassword, @NonNull VeldezoInput newPassword, @NonNull Button saveButton, @NonNull ProgressBar saveButtonProgress, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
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
    public static FragmentVeldezoChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout-parameter attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent while the attaching is done below. A true attachToParent needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_veldezo_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a shared failure exit. Each lookup first stores its id in id, so
        // when a view is null the break leaves id holding that view's id for the message after the
        // block.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.currentPassword;
            VeldezoInput currentPassword = ViewBindings.findChildViewById(rootView, id);
            if (currentPassword == null) {
                break missingId;
            }
            id = R.id.newPassword;
            VeldezoInput newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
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
            // Reached only after all six lookups succeed; the cast requires the layout's root to
            // be a LinearLayout.
            return new FragmentVeldezoChangePasswordBinding((LinearLayout) rootView, back, currentPassword, newPassword, saveButton, saveButtonProgress, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
