/*
 * Holds the views of fragment_email_verification: the email text and the confirm and resend
 * buttons. bind looks them up in that order inside a labeled block and casts the root to
 * LinearLayout. A missing view breaks out of the block to a single throw that names the id last
 * tried.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_email_verification: the address to confirm and the confirm and resend buttons.
 */
public final class FragmentEmailVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView email;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton resendButton;

    /**
     * Private, so bind is the only way to get an instance, and every field is known to be
     * non-null.
     */
    private FragmentEmailVerificationBinding(@NonNull LinearLayout rootView, @NonNull TextView email, @NonNull MaterialButton confirmButton, @NonNull MaterialButton resendButton) {
        this.rootView = rootView;
        this.email = email;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailVerificationBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips the return and lands on the throw below, with id still set to the
        // lookup that failed.
        missingId: {
            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.resendButton;
            MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }
            return new FragmentEmailVerificationBinding((LinearLayout) rootView, email, confirmButton, resendButton);
        }
        // For example, if email is found but confirmButton is not, id is R.id.confirmButton, and
        // that full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
