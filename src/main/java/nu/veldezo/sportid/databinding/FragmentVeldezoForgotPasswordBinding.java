/*
 * Binds the forgot-password layout. inflate builds the view tree and passes its root to bind,
 * which finds the back button, the email input, the reset button, its progress bar and the title
 * by id, in that order. The first view not found ends binding with a NullPointerException carrying
 * that view's resource name. The binding also exposes the email input a second time.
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
 * Binding of fragment_veldezo_forgot_password, the Veldezo skin of the SportID forgot-password screen.
 * emailInput is the email field under the name the error handler (forgotpassword) uses.
 */
public final class FragmentVeldezoForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final VeldezoInput email;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final ProgressBar resetProgress;

    @NonNull
    public final TextView title;

    /**
     * The same object as email, set in the constructor. It has no lookup of its own, so it can
     * never differ from email.
     */
    @NonNull
    public final VeldezoInput emailInput;

    /**
     * Takes five views and fills six fields, since emailInput is copied from the email argument
     * rather than passed in.
     */
    private FragmentVeldezoForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull VeldezoInput email, @NonNull Button resetButton, @NonNull ProgressBar resetProgress, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.email = email;
        this.resetButton = resetButton;
        this.resetProgress = resetProgress;
        this.title = title;
        this.emailInput = email;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done separately below, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_veldezo_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching, so a break leaves id at the first missing
        // view, which the code after the block turns into a resource name.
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
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast needs a LinearLayout root; it runs only once all five views are found.
            return new FragmentVeldezoForgotPasswordBinding((LinearLayout) rootView, back, email, resetButton, resetProgress, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
