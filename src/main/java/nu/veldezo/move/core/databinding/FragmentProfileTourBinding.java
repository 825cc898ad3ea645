/*
 * Binds the logged-out profile screen: a toolbar, a ViewPager2 with a PageIndicatorView from the
 * tour package, and login and register buttons. inflate creates the views from
 * fragment_profile_tour. bind looks up the five views under the root in that order and constructs
 * the binding only when all of them exist. This class holds the pager and the indicator without
 * connecting them.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.move.blijvansport.R;
import tour.PageIndicatorView;

/**
 * Binding of fragment_profile_tour: the logged-out profile, a pager of tour pages with its indicator and the login and register buttons.
 */
public final class FragmentProfileTourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar profileToolbar;

    @NonNull
    public final ViewPager2 pager;

    /**
     * findChildViewById has a generic return type, so a view with this id but of another type
     * fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final PageIndicatorView pagerIndicator;

    @NonNull
    public final MaterialButton tourLoginButton;

    @NonNull
    public final MaterialButton tourRegisterButton;

    private FragmentProfileTourBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar profileToolbar, @NonNull ViewPager2 pager, @NonNull PageIndicatorView pagerIndicator, @NonNull MaterialButton tourLoginButton, @NonNull MaterialButton tourRegisterButton) {
        this.rootView = rootView;
        this.profileToolbar = profileToolbar;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.tourLoginButton = tourLoginButton;
        this.tourRegisterButton = tourRegisterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so the parent can supply layout params; the root
        // joins the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileTourBinding bind(@NonNull View rootView) {
        int id;
        // Suppose tourLoginButton is missing. The toolbar, pager and indicator lookups succeed, id
        // is set to R.id.tourLoginButton, and the break skips the register button lookup. The
        // thrown message then names the login button's resource.
        missingId: {
            id = R.id.profileToolbar;
            MaterialToolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileToolbar == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.pagerIndicator;
            PageIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }
            id = R.id.tourLoginButton;
            MaterialButton tourLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (tourLoginButton == null) {
                break missingId;
            }
            id = R.id.tourRegisterButton;
            MaterialButton tourRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (tourRegisterButton == null) {
                break missingId;
            }
            return new FragmentProfileTourBinding((LinearLayout) rootView, profileToolbar, pager, pagerIndicator, tourLoginButton, tourRegisterButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
