/*
 * Binds an already inflated fragment_activity_detail root, because this class has no inflate
 * method. The constructor fills each field in declaration order with required, which throws
 * NullPointerException naming the first missing id. The app bar and description sections become
 * their own bindings. The Notes, Upcoming, Organisation and Location groups search only under
 * their section view, so ids such as the two address fields are resolved inside their own section.
 */
package databinding;

import static databinding.LayoutDetailAppBarBinding.required;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.DescriptionBinding;

import com.google.android.material.card.MaterialCardView;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveDateTimeCard;

/**
 * Binding of fragment_activity_detail. Each section of the screen is a group with its own fields
 * (description, notes, upcoming, organisation, location), as an included layout's binding would be;
 * the description is DescriptionBinding (its header and ReadMoreTextView).
 */
public final class FragmentActivityDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LayoutDetailAppBarBinding appBar;

    public final TextView title;

    public final DescriptionBinding description;

    public final Notes notes;

    public final MaterialCardView price;

    public final TextView caption;

    public final Upcoming upcoming;

    public final Organisation organisation;

    public final Location location;

    public final Button submitButton;

    public final TextView footerText;

    /**
     * The order of these assignments decides which missing view the exception reports. The root
     * cast runs first, so a root that is not a LinearLayout fails with ClassCastException before
     * any lookup.
     */
    public FragmentActivityDetailBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        // The app bar is found here and then bound by LayoutDetailAppBarBinding, which resolves
        // its image, toolbar and chips below that view.
        this.appBar = LayoutDetailAppBarBinding.bind(required(root, R.id.appBar));
        // required infers its type from the field. If the view under R.id.title is not a TextView,
        // the assignment fails with ClassCastException, not NullPointerException.
        this.title = required(root, R.id.title);
        this.description = DescriptionBinding.bind(required(root, R.id.descriptionSection));
        this.notes = new Notes(required(root, R.id.notesSection));
        this.price = required(root, R.id.price);
        this.caption = required(root, R.id.caption);
        this.upcoming = new Upcoming(required(root, R.id.upcoming));
        this.organisation = new Organisation(required(root, R.id.organisationSection));
        this.location = new Location(required(root, R.id.locationSection));
        this.submitButton = required(root, R.id.submitButton);
        this.footerText = required(root, R.id.footerText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivityDetailBinding bind(@NonNull View rootView) {
        return new FragmentActivityDetailBinding(rootView);
    }

    /**
     * The views of notesSection. The notes field is read from R.id.notesText, and notesHeader from
     * R.id.notesHeader.
     */
    public static final class Notes {
        public final View root;
        public final TextView ageRange;
        public final TextView gender;
        public final TextView accessibility;
        public final TextView level;
        public final TextView notesHeader;
        public final TextView notes;

        /**
         * Package-private, so only the enclosing binding builds it. Every lookup is scoped to the
         * section root it is given.
         */
        Notes(View root) {
            this.root = root;
            this.ageRange = required(root, R.id.ageRange);
            this.gender = required(root, R.id.gender);
            this.accessibility = required(root, R.id.accessibility);
            this.level = required(root, R.id.level);
            this.notesHeader = required(root, R.id.notesHeader);
            this.notes = required(root, R.id.notesText);
        }
    }

    /**
     * Wraps the upcoming view, which holds a MoveDateTimeCard found under R.id.dateTimeCard.
     */
    public static final class Upcoming {
        public final View root;
        public final MoveDateTimeCard dateTimeCard;

        Upcoming(View root) {
            this.root = root;
            this.dateTimeCard = required(root, R.id.dateTimeCard);
        }
    }

    public static final class Organisation {
        public final View root;
        public final ImageView image;
        public final TextView name;
        public final TextView address;

        /**
         * Reads organisationImage, organisationName and organisationAddress from below
         * organisationSection only.
         */
        Organisation(View root) {
            this.root = root;
            this.image = required(root, R.id.organisationImage);
            this.name = required(root, R.id.organisationName);
            this.address = required(root, R.id.organisationAddress);
        }
    }

    /**
     * The location section: the map card, the FrameLayout that hosts the map fragment, and the
     * address and notes texts, read from R.id.locationAddress and R.id.locationNotes.
     */
    public static final class Location {
        public final View root;
        public final MaterialCardView locationMap;
        public final FrameLayout mapFragment;
        public final TextView address;
        public final TextView notes;

        Location(View root) {
            this.root = root;
            this.locationMap = required(root, R.id.locationMap);
            this.mapFragment = required(root, R.id.mapFragment);
            this.address = required(root, R.id.locationAddress);
            this.notes = required(root, R.id.locationNotes);
        }
    }
}
