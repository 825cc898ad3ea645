/*
 * Binds the location detail screen eagerly inside its private constructor. The top-level views are
 * found first; then each section's root is found and wrapped in a nested binding that looks up its
 * own children inside that root. Every lookup goes through find, which throws on the first absent
 * id, so an instance exists only when all listed views were present. inflate and bind both end in
 * that constructor. The activities list is bound by HorizontalListBinding.bind rather than by a
 * nested class here.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.binding.HorizontalListBinding;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_location_detail: name and address, the opening-hours button, the notes, the
 * organisation card, the location's activities and the location section with its map container.
 * The sections are bound by their own nested bindings, as view binding does for included layouts.
 */
public final class FragmentLocationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textAddress;
    @NonNull
    public final MaterialButton openingHoursButton;
    @NonNull
    public final Space space;
    @NonNull
    public final Description description;
    @NonNull
    public final Organisation organisation;
    @NonNull
    public final LocationActivities locationActivities;
    @NonNull
    public final HorizontalListBinding activities;
    @NonNull
    public final Location location;

    /**
     * The lookups run in field order, and the first missing id throws before any instance is
     * returned. For a section, find's result is passed straight to a constructor that takes a
     * LinearLayout. That fixes T as LinearLayout, so a section root of any other type fails with
     * ClassCastException at that call.
     */
    private FragmentLocationDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.textName = find(rootView, R.id.textName);
        this.textAddress = find(rootView, R.id.textAddress);
        this.openingHoursButton = find(rootView, R.id.openingHoursButton);
        this.space = find(rootView, R.id.space);
        // Each nested binding searches only inside its section's root. An id such as R.id.name in
        // Organisation therefore matches only within that card, and a missing child inside a
        // section throws from the nested constructor.
        this.description = new Description(find(rootView, R.id.description));
        this.organisation = new Organisation(find(rootView, R.id.organisation));
        this.locationActivities = new LocationActivities(find(rootView, R.id.locationActivities));
        // The view with id R.id.activities is handed to HorizontalListBinding.bind, which binds
        // that list section on its own.
        this.activities = HorizontalListBinding.bind(find(rootView, R.id.activities));
        this.location = new Location(find(rootView, R.id.location));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_location_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationDetailBinding bind(@NonNull View rootView) {
        // All id checks happen in the constructor. The only thing bind adds is the cast, which
        // requires the root to be a LinearLayout.
        return new FragmentLocationDetailBinding((LinearLayout) rootView);
    }

    /** The child of root with id; throws naming the id when it is missing. */
    static <T extends View> T find(View root, int id) {
        // T is inferred from the caller's assignment target and is not checked here. A view of the
        // wrong type therefore surfaces as ClassCastException at the caller, not in this method.
        // The nested classes use this same method for their lookups.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The notes section. */
    public static final class Description implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final TextView descriptionView;

        /**
         * descriptionView is searched for only beneath this section's root.
         */
        Description(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.descriptionView = find(rootView, R.id.descriptionView);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /** The card of the location's organisation. */
    public static final class Organisation implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final ImageView image;
        @NonNull
        public final TextView name;
        @NonNull
        public final TextView locationName;

        /**
         * The three lookups run image, name, locationName, all within the card. The first one
         * absent throws, naming its id.
         */
        Organisation(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.image = find(rootView, R.id.image);
            this.name = find(rootView, R.id.name);
            this.locationName = find(rootView, R.id.locationName);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /** The header of the activities list with its "all" button (the location's schedule). */
    public static final class LocationActivities implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final Button buttonAll;

        LocationActivities(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            // buttonAll is looked up only inside the activities header, not across the whole
            // screen.
            this.buttonAll = find(rootView, R.id.buttonAll);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /** The location section: header, address, notes, closed-on text and the map container. */
    public static final class Location implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final TextView locationHeader;
        @NonNull
        public final TextView locationAddress;
        @NonNull
        public final TextView locationNotes;
        @NonNull
        public final TextView textClosedOn;
        @NonNull
        public final FrameLayout mapContainer;

        /**
         * There are five lookups in order, and a missing one throws out of the outer constructor,
         * so no partially built Location is ever visible.
         */
        Location(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.locationHeader = find(rootView, R.id.locationHeader);
            this.locationAddress = find(rootView, R.id.locationAddress);
            this.locationNotes = find(rootView, R.id.locationNotes);
            this.textClosedOn = find(rootView, R.id.textClosedOn);
            this.mapContainer = find(rootView, R.id.mapContainer);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}
