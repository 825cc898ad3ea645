/*
 * Maps fragment_organisation_detail's views into typed fields in one pass. bind casts the root to
 * a LinearLayout, and the private constructor then fetches every view with the imported find
 * helper, in declaration order. Three sections are wrapped in the nested Description, Header and
 * Location bindings, whose constructors repeat the lookups inside the section's own view. The
 * activities row is handed to HorizontalListBinding.bind. Callers get an instance from inflate or
 * bind and reach each section through its field, for example header.action or
 * location.mapContainer.
 */
package nu.veldezo.move.core.databinding;

import static nu.veldezo.move.core.databinding.FragmentLocationDetailBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.binding.HorizontalListBinding;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_organisation_detail: header image, name and address, description, the
 * activities with their "show all" header action, the schedule button, contact and social rows and
 * the location section with its map container.
 */
public final class FragmentOrganisationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView title;
    @NonNull
    public final Description description;
    @NonNull
    public final Header header;
    @NonNull
    public final HorizontalListBinding activities;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView contactHeader;
    @NonNull
    public final LinearLayout contactContainer;
    @NonNull
    public final TextView socialsHeader;
    @NonNull
    public final LinearLayout socialsContainer;
    @NonNull
    public final Location location;

    /**
     * Every field is filled here rather than in bind, so an instance is returned only once every
     * lookup in this constructor has returned. The order of the statements is the order in which
     * views are fetched.
     */
    private FragmentOrganisationDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.headerImage = find(rootView, R.id.headerImage);
        this.footerText = find(rootView, R.id.footerText);
        this.title = find(rootView, R.id.title);
        // The section's view is fetched from the whole layout, and then its own fields are fetched
        // from that view, so descriptionHeader and descriptionText are looked up only under the
        // description section.
        this.description = new Description(find(rootView, R.id.description));
        this.header = new Header(find(rootView, R.id.header));
        // The activities row is bound by HorizontalListBinding, so its inner views come from that
        // class rather than from this one.
        this.activities = HorizontalListBinding.bind(find(rootView, R.id.activities));
        this.button = find(rootView, R.id.button);
        this.contactHeader = find(rootView, R.id.contactHeader);
        this.contactContainer = find(rootView, R.id.contactContainer);
        this.socialsHeader = find(rootView, R.id.socialsHeader);
        this.socialsContainer = find(rootView, R.id.socialsContainer);
        this.location = new Location(find(rootView, R.id.location));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrganisationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root afterwards lets the parent supply
        // layout params, while attachToParent alone decides whether the root joins that parent.
        View root = inflater.inflate(R.layout.fragment_organisation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrganisationDetailBinding bind(@NonNull View rootView) {
        // The cast requires a LinearLayout root and throws ClassCastException otherwise; all view
        // lookups happen in the constructor.
        return new FragmentOrganisationDetailBinding((LinearLayout) rootView);
    }

    /** The description section: its header and text. */
    public static final class Description implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final TextView descriptionHeader;
        @NonNull
        public final TextView description;

        /**
         * Package-private, so it is created from the view found under R.id.description. The text
         * view's id is descriptionText, while the field is named description.
         */
        Description(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.descriptionHeader = find(rootView, R.id.descriptionHeader);
            this.description = find(rootView, R.id.descriptionText);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /** The activities header with its action (all activities of the organisation). */
    public static final class Header implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final Button action;

        /**
         * Holds only the header's action button, looked up under the header view that the outer
         * constructor found.
         */
        Header(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.action = find(rootView, R.id.action);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /** The location section: address, name line and the map container. */
    public static final class Location implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final TextView locationAddress;
        @NonNull
        public final TextView locationName;
        @NonNull
        public final FrameLayout mapContainer;

        /**
         * Looks up the address, the name line and the map container inside the location section,
         * in that order.
         */
        Location(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.locationAddress = find(rootView, R.id.locationAddress);
            this.locationName = find(rootView, R.id.locationName);
            this.mapContainer = find(rootView, R.id.mapContainer);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}
