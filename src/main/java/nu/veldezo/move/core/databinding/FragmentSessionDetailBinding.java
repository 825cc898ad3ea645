/*
 * Binds fragment_session_detail in its constructor, fetching every view with the imported required
 * helper. The app bar is passed to LayoutDetailAppBarBinding.bind. The four sections are fetched
 * as views and handed to the nested Description, Notes, Teacher and Location classes, which fetch
 * their own fields from under that section view. bind only forwards to the public constructor, and
 * there is no inflate here, so the caller must already have the inflated root.
 */
package nu.veldezo.move.core.databinding;

import static databinding.LayoutDetailAppBarBinding.required;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.LayoutDetailAppBarBinding;
import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveDateTimeCard;

/**
 * Binding of fragment_session_detail. The description, notes, teacher and location sections are
 * groups with their own fields, as an included layout's binding would be.
 */
public final class FragmentSessionDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LayoutDetailAppBarBinding appBar;

    public final TextView title;

    public final TextView subtitle;

    public final MoveDateTimeCard dateTimeCard;

    public final LinearLayout price;

    public final TextView value;

    public final TextView label;

    public final Description description;

    public final Notes notes;

    public final Teacher teacher;

    public final Location location;

    public final Button button;

    public final LinearLayout buttonContainer;

    public final Button subscribeButton;

    public final Button sessionDetailDetail;

    public final CircularProgressIndicator footerLoader;

    /**
     * The root is cast to LinearLayout before any lookup, so a root of another type fails with
     * ClassCastException before required is called. Lookups then run in field order, starting with
     * the app bar.
     */
    public FragmentSessionDetailBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        // The app bar is an included layout, so its view is bound by its own binding class and
        // exposed as appBar instead of as a raw view.
        this.appBar = LayoutDetailAppBarBinding.bind(required(root, R.id.appBar));
        this.title = required(root, R.id.title);
        this.subtitle = required(root, R.id.subtitle);
        this.dateTimeCard = required(root, R.id.dateTimeCard);
        this.price = required(root, R.id.price);
        this.value = required(root, R.id.value);
        this.label = required(root, R.id.label);
        // Each section view is found under the whole root, and the section class then looks up its
        // fields from that view. For example, the description text is fetched by
        // R.id.descriptionText from descriptionSection.
        this.description = new Description(required(root, R.id.descriptionSection));
        this.notes = new Notes(required(root, R.id.notesSection));
        this.teacher = new Teacher(required(root, R.id.teacherSection));
        this.location = new Location(required(root, R.id.locationSection));
        this.button = required(root, R.id.button);
        this.buttonContainer = required(root, R.id.buttonContainer);
        this.subscribeButton = required(root, R.id.subscribeButton);
        this.sessionDetailDetail = required(root, R.id.sessionDetailDetail);
        this.footerLoader = required(root, R.id.footerLoader);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSessionDetailBinding bind(@NonNull View rootView) {
        return new FragmentSessionDetailBinding(rootView);
    }

    /**
     * Unlike the outer class, the section classes do not implement ViewBinding; root gives access
     * to the section's own view.
     */
    public static final class Description {
        public final View root;
        public final TextView description;

        Description(View root) {
            this.root = root;
            this.description = required(root, R.id.descriptionText);
        }
    }

    public static final class Notes {
        public final View root;
        public final TextView age;
        public final TextView gender;
        public final TextView accessible;
        public final TextView experience;
        public final TextView notesHeader;
        public final TextView notes;

        /**
         * Looks up six fields in order. The notes text uses R.id.notesText, while the field is
         * named notes.
         */
        Notes(View root) {
            this.root = root;
            this.age = required(root, R.id.age);
            this.gender = required(root, R.id.gender);
            this.accessible = required(root, R.id.accessible);
            this.experience = required(root, R.id.experience);
            this.notesHeader = required(root, R.id.notesHeader);
            this.notes = required(root, R.id.notesText);
        }
    }

    public static final class Teacher {
        public final View root;
        public final ImageView image;
        public final TextView name;
        public final TextView memberSince;

        /**
         * The teacher ids carry a teacher prefix while the fields drop it, so name maps to
         * R.id.teacherName and image to R.id.teacherImage.
         */
        Teacher(View root) {
            this.root = root;
            this.image = required(root, R.id.teacherImage);
            this.name = required(root, R.id.teacherName);
            this.memberSince = required(root, R.id.teacherMemberSince);
        }
    }

    public static final class Location {
        public final View root;
        public final TextView name;
        public final TextView address;
        public final MaterialCardView locationMap;
        public final FrameLayout mapContainer;

        /**
         * Looks up the name, address, map card and map container under the location section;
         * locationMap and mapContainer are separate views with separate ids.
         */
        Location(View root) {
            this.root = root;
            this.name = required(root, R.id.locationName);
            this.address = required(root, R.id.locationAddress);
            this.locationMap = required(root, R.id.locationMap);
            this.mapContainer = required(root, R.id.mapContainer);
        }
    }
}
