/*
 * Binds the login layout. inflate builds the view tree from the layout resource and passes its
 * root to bind, which resolves seven required views by id: the back button, the email and password
 * inputs, the forgot-password and login buttons, a progress bar and the title. Construction
 * happens only after every lookup succeeds, so each public field is a view of the current tree. A
 * missing view ends binding with a NullPointerException naming its resource.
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
 * Binding of fragment_veldezo_login, the Veldezo skin of the SportID login screen.
 */
public final class FragmentVeldezoLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final VeldezoInput email;

    @NonNull
    public final Button forgotPasswordButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar loginButtonProgress;

    @NonNull
    public final VeldezoInput password;

    @NonNull
    public final TextView title;

    /**
     * Stores the views bind found; it is private, so the only way to build the binding is through
     * bind.
     */
    private FragmentVeldezoLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull VeldezoInput email, @NonNull Button forgotPasswordButton, @NonNull Button loginButton, @NonNull ProgressBar loginButtonProgress, @NonNull VeldezoInput password, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.email = email;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.loginButtonProgress = loginButtonProgress;
        this.password = password;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attachToParent is true, so bind receives the
        // layout's own root rather than parent. The separate addView below then needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_veldezo_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so breaking out of this block leaves id at the
        // first missing view. The checks follow field order, so back is reported before title when
        // both are absent.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.email;
            VeldezoInput email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.forgotPasswordButton;
            Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }
            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.loginButtonProgress;
            ProgressBar loginButtonProgress = ViewBindings.findChildViewById(rootView, id);
            if (loginButtonProgress == null) {
                break missingId;
            }
            id = R.id.password;
            VeldezoInput password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout.
            return new FragmentVeldezoLoginBinding((LinearLayout) rootView, back, email, forgotPasswordButton, loginButton, loginButtonProgress, password, title);
        }
        // Reached only by a break; the id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
