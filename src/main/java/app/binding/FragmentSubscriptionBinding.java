/*
 * Binds the subscription checkout screen: session details, a notes section, the price breakdown
 * rows, cancellation terms, and the pay and cancel buttons with their progress indicators. Unlike
 * the other bindings here, the constructor does the work. It casts the root to LinearLayout, then
 * resolves each of the 27 child views with the shared required helper, in field order. There is no
 * inflate; callers inflate the layout themselves and pass the root to bind or the constructor.
 */
package app.binding;

import static databinding.LayoutDetailAppBarBinding.required;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveInput;

/**
 * Binding of fragment_subscription: the session, the notes input, the price breakdown, the
 * cancellation terms and the button bar with its loaders.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final TextView nameView;

    public final TextView organisationView;

    public final TextView dateView;

    public final TextView timeView;

    public final TextView streetView;

    public final TextView cityView;

    public final LinearLayout notesHeaderContainer;

    public final ImageView notesArrow;

    public final MoveInput notesInput;

    public final LinearLayout priceContainer;

    public final TextView priceView;

    public final LinearLayout taxContainer;

    public final TextView taxPercentageView;

    public final TextView vatView;

    public final LinearLayout feeContainer;

    public final TextView feeView;

    public final View divider;

    public final LinearLayout totalContainer;

    public final TextView totalView;

    public final TextView cancellationTermsHeader;

    public final TextView cancellationTermsView;

    public final LinearProgressIndicator paymentDetailsLoader;

    public final LinearLayout continueButton;

    public final Button payButton;

    public final Button cancelButton;

    public final CircularProgressIndicator loader;

    public FragmentSubscriptionBinding(@NonNull View root) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails before any
        // child is searched for.
        this.rootView = (LinearLayout) root;
        // The view type returned by required is inferred from the field being assigned, which is
        // why no casts appear here; rootView is the only field cast explicitly.
        this.toolbar = required(root, R.id.toolbar);
        this.nameView = required(root, R.id.nameView);
        this.organisationView = required(root, R.id.organisationView);
        this.dateView = required(root, R.id.dateView);
        this.timeView = required(root, R.id.timeView);
        this.streetView = required(root, R.id.streetView);
        this.cityView = required(root, R.id.cityView);
        this.notesHeaderContainer = required(root, R.id.notesHeaderContainer);
        this.notesArrow = required(root, R.id.notesArrow);
        this.notesInput = required(root, R.id.notesInput);
        this.priceContainer = required(root, R.id.priceContainer);
        this.priceView = required(root, R.id.priceView);
        this.taxContainer = required(root, R.id.taxContainer);
        this.taxPercentageView = required(root, R.id.taxPercentageView);
        this.vatView = required(root, R.id.vatView);
        this.feeContainer = required(root, R.id.feeContainer);
        this.feeView = required(root, R.id.feeView);
        this.divider = required(root, R.id.divider);
        this.totalContainer = required(root, R.id.totalContainer);
        this.totalView = required(root, R.id.totalView);
        this.cancellationTermsHeader = required(root, R.id.cancellationTermsHeader);
        this.cancellationTermsView = required(root, R.id.cancellationTermsView);
        // Both progress indicators are looked up like every other field, so the layout must
        // declare both ids.
        this.paymentDetailsLoader = required(root, R.id.paymentDetailsLoader);
        this.continueButton = required(root, R.id.continueButton);
        this.payButton = required(root, R.id.payButton);
        this.cancelButton = required(root, R.id.cancelButton);
        this.loader = required(root, R.id.loader);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A thin alias for the constructor, matching the static bind entry point of the other
     * bindings; all lookups and failures happen in the constructor.
     */
    @NonNull
    public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
        return new FragmentSubscriptionBinding(rootView);
    }
}
