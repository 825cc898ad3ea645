/*
 * Binds the register form, whose root is a ScrollView, to its views. inflate builds the tree and
 * passes the root to bind, which resolves sixteen required views by id: three check boxes, seven
 * inputs, an age container, the back button, the register button with its progress bar, and two
 * texts. The constructor then fills the extra alias fields from those same views, so each alias
 * and its source field point at one object. A view that cannot be found stops binding with a
 * NullPointerException naming that view's resource.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;
import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding of fragment_veldezo_register, the Veldezo skin of the SportID register form. The register
 * listeners (app/register/bindings) also name some fields by their form names: birthDateInput,
 * emailInput, genderInput, lastNameInput and passwordInput are the date-of-birth, email, gender, last
 * name and password inputs; countryText and genderText the text fields of the nationality and gender inputs.
 */
public final class FragmentVeldezoRegisterBinding implements ViewBinding {
    /**
     * A ScrollView rather than a LinearLayout, so getRoot in this binding returns ScrollView and
     * bind casts to it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox ageCheck;

    /**
     * Bound as a LinearLayout, so the layout must declare this id on a LinearLayout or a subclass
     * of it.
     */
    @NonNull
    public final LinearLayout ageContainer;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final VeldezoInput dateOfBirth;

    @NonNull
    public final VeldezoInput email;

    @NonNull
    public final VeldezoInput firstName;

    @NonNull
    public final VeldezoInput gender;

    @NonNull
    public final VeldezoInput lastName;

    @NonNull
    public final VeldezoInput nationality;

    @NonNull
    public final CheckBox newsletterCheck;

    @NonNull
    public final VeldezoInput password;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final ProgressBar registerButtonProgress;

    @NonNull
    public final CheckBox termsCheck;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView title;

    @NonNull
    public final VeldezoInput birthDateInput;

    @NonNull
    public final VeldezoInput emailInput;

    @NonNull
    public final VeldezoInput genderInput;

    @NonNull
    public final VeldezoInput lastNameInput;

    @NonNull
    public final VeldezoInput passwordInput;

    /**
     * Not looked up by id; it holds whatever nationality.getEditText returns when the constructor
     * runs.
     */
    @NonNull
    public final TextView countryText;

    /**
     * Filled the same way, from gender.getEditText at construction.
     */
    @NonNull
    public final TextView genderText;

    /**
     * Takes the sixteen views bind found; the alias fields after them are derived here, not passed
     * in.
     */
    private FragmentVeldezoRegisterBinding(@NonNull ScrollView rootView, @NonNull CheckBox ageCheck, @NonNull LinearLayout ageContainer, @NonNull ImageButton back, @NonNull VeldezoInput dateOfBirth, @NonNull VeldezoInput email, @NonNull VeldezoInput firstName, @NonNull VeldezoInput gender, @NonNull VeldezoInput lastName, @NonNull VeldezoInput nationality, @NonNull CheckBox newsletterCheck, @NonNull VeldezoInput password, @NonNull Button registerButton, @NonNull ProgressBar registerButtonProgress, @NonNull CheckBox termsCheck, @NonNull TextView termsText, @NonNull TextView title) {
        this.rootView = rootView;
        this.ageCheck = ageCheck;
        this.ageContainer = ageContainer;
        this.back = back;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
        this.firstName = firstName;
        this.gender = gender;
        this.lastName = lastName;
        this.nationality = nationality;
        this.newsletterCheck = newsletterCheck;
        this.password = password;
        this.registerButton = registerButton;
        this.registerButtonProgress = registerButtonProgress;
        this.termsCheck = termsCheck;
        this.termsText = termsText;
        this.title = title;
        // Plain reference copies: each alias is the very view in its source field, so setting an
        // error or text through either name changes the same input.
        this.birthDateInput = dateOfBirth;
        this.emailInput = email;
        this.genderInput = gender;
        this.lastNameInput = lastName;
        this.passwordInput = password;
        // getEditText is read only once, here, so these two fields hold the views it returned at
        // binding time and are not re-read later.
        this.countryText = nationality.getEditText();
        this.genderText = gender.getEditText();
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout parameters and attaches afterwards by itself, so
        // bind always receives the ScrollView root. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_veldezo_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in field order, and each stores its id in id first. A null result breaks out
        // with id on that view, so when several views are missing only the first in this order is
        // reported, such as ageCheck before title.
        missingId: {
            id = R.id.ageCheck;
            CheckBox ageCheck = ViewBindings.findChildViewById(rootView, id);
            if (ageCheck == null) {
                break missingId;
            }
            id = R.id.ageContainer;
            LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
            if (ageContainer == null) {
                break missingId;
            }
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.dateOfBirth;
            VeldezoInput dateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirth == null) {
                break missingId;
            }
            id = R.id.email;
            VeldezoInput email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.firstName;
            VeldezoInput firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.gender;
            VeldezoInput gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }
            id = R.id.lastName;
            VeldezoInput lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
            id = R.id.nationality;
            VeldezoInput nationality = ViewBindings.findChildViewById(rootView, id);
            if (nationality == null) {
                break missingId;
            }
            id = R.id.newsletterCheck;
            CheckBox newsletterCheck = ViewBindings.findChildViewById(rootView, id);
            if (newsletterCheck == null) {
                break missingId;
            }
            id = R.id.password;
            VeldezoInput password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.registerButton;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }
            id = R.id.registerButtonProgress;
            ProgressBar registerButtonProgress = ViewBindings.findChildViewById(rootView, id);
            if (registerButtonProgress == null) {
                break missingId;
            }
            id = R.id.termsCheck;
            CheckBox termsCheck = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck == null) {
                break missingId;
            }
            id = R.id.termsText;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // All sixteen views are present here. The ScrollView cast fails if the layout root is
            // some other type, and the constructor call also runs the getEditText calls for the
            // alias fields.
            return new FragmentVeldezoRegisterBinding((ScrollView) rootView, ageCheck, ageContainer, back, dateOfBirth, email, firstName, gender, lastName, nationality, newsletterCheck, password, registerButton, registerButtonProgress, termsCheck, termsText, title);
        }
        // Reached only through a break, with id on the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
