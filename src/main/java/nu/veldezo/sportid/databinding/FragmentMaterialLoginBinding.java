/*
 * Looks up the seven views of fragment_material_login below a LinearLayout root and holds them in
 * final fields: a back button, email and password EditTexts, forgot-password and login buttons, a
 * progress bar and a title. inflate creates the layout and hands it to bind, which may also be
 * called on an existing view. bind stops at the first id it cannot resolve and throws a
 * NullPointerException naming it.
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
 * Binding of fragment_material_login, the Material skin of the SportID login screen.
 */
public final class FragmentMaterialLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final Button forgotPasswordButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar loginButtonProgress;

    /**
     * passwordInput comes after loginButtonProgress in the lookup order, so a missing password
     * field is reported only when all earlier views exist.
     */
    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every argument has been found, so the NonNull fields hold no
     * null from this path.
     */
    private FragmentMaterialLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull EditText emailInput, @NonNull Button forgotPasswordButton, @NonNull Button loginButton, @NonNull ProgressBar loginButtonProgress, @NonNull EditText passwordInput, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.emailInput = emailInput;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.loginButtonProgress = loginButtonProgress;
        this.passwordInput = passwordInput;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent shape layout parameters; the view
        // joins the parent only through the addView below.
        View root = inflater.inflate(R.layout.fragment_material_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialLoginBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.emailInput;
            // The assignment casts to EditText; a view with this id but another type fails with
            // ClassCastException, not the missing-view error.
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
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
            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new FragmentMaterialLoginBinding((LinearLayout) rootView, back, emailInput, forgotPasswordButton, loginButton, loginButtonProgress, passwordInput, title);
        }
        // If emailInput is the only view missing, id still holds R.id.emailInput after the break,
        // and the message reads Missing required view with ID: followed by that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
