/*
 * Exposes the onboarding screen's views: a ViewPager2 of steps, previous and next MaterialButtons
 * and a ProgressBar. The constructor is private, so instances come only from inflate, which
 * inflates R.layout.fragment_onboarding, or from bind on an existing tree. bind resolves the four
 * children in order and builds the binding only if each is present. The three getters return the
 * same objects as the matching public fields, so either name may be used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_onboarding: the pager of steps, the previous and next buttons and the loader shown while saving.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 onboardingPager;

    @NonNull
    public final MaterialButton onboardingPreviousButton;

    @NonNull
    public final MaterialButton onboardingNextButton;

    @NonNull
    public final ProgressBar onboardingLoader;

    /**
     * Private, so every instance passes through bind's lookups and its non-null fields have been
     * checked.
     */
    private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 onboardingPager, @NonNull MaterialButton onboardingPreviousButton, @NonNull MaterialButton onboardingNextButton, @NonNull ProgressBar onboardingLoader) {
        this.rootView = rootView;
        this.onboardingPager = onboardingPager;
        this.onboardingPreviousButton = onboardingPreviousButton;
        this.onboardingNextButton = onboardingNextButton;
        this.onboardingLoader = onboardingLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** OnboardingFragment's name for {@link #onboardingPager}. */
    @NonNull
    public ViewPager2 getPager() {
        return onboardingPager;
    }

    /** OnboardingFragment's name for {@link #onboardingNextButton}. */
    @NonNull
    public MaterialButton getNextButton() {
        return onboardingNextButton;
    }

    /** OnboardingFragment's name for {@link #onboardingPreviousButton}. */
    @NonNull
    public MaterialButton getPreviousButton() {
        return onboardingPreviousButton;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false returns the inflated root rather than the parent while still using the
        // parent's layout params; because addView is called by hand afterwards, attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single exit for all failures: each null result breaks out with
        // id set to the view just tried, and the only way past the block without throwing is the
        // return inside it.
        missingId: {
            id = R.id.onboardingPager;
            ViewPager2 onboardingPager = ViewBindings.findChildViewById(rootView, id);
            if (onboardingPager == null) {
                break missingId;
            }
            id = R.id.onboardingPreviousButton;
            MaterialButton onboardingPreviousButton = ViewBindings.findChildViewById(rootView, id);
            if (onboardingPreviousButton == null) {
                break missingId;
            }
            id = R.id.onboardingNextButton;
            MaterialButton onboardingNextButton = ViewBindings.findChildViewById(rootView, id);
            if (onboardingNextButton == null) {
                break missingId;
            }
            id = R.id.onboardingLoader;
            ProgressBar onboardingLoader = ViewBindings.findChildViewById(rootView, id);
            if (onboardingLoader == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with a different root type fails here
            // even when all four children exist.
            return new FragmentOnboardingBinding((LinearLayout) rootView, onboardingPager, onboardingPreviousButton, onboardingNextButton, onboardingLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
