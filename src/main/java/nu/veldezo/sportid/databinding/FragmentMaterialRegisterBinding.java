/*
 * Binds the views of the Material register form under a ScrollView root: a TextInputLayout and
 * TextInputEditText pair for each of first name, last name, email, password, date of birth, gender
 * and nationality, three check boxes, an age container, buttons, a progress bar and two text
 * views. bind looks up twenty-three views in a fixed order and throws a NullPointerException
 * naming the first missing id; only when all are found does it build the binding. The constructor
 * then fills four more fields by pointing them at views it already holds, so no further lookups
 * are made for them.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_material_register, the Material skin of the SportID register form. The
 * register listeners (app/register/bindings) also name some fields by their form names: ageInput is
 * the age-permission check, birthDateInput the date-of-birth field, countryText and genderText the
 * nationality and gender fields.
 */
public final class FragmentMaterialRegisterBinding implements ViewBinding {
    /**
     * The root is a ScrollView, not a LinearLayout as in the other Material bindings, so getRoot
     * and the cast in bind use that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox ageCheck;

    /**
     * ageContainer is a LinearLayout of its own, distinct from ageCheck; both are required
     * lookups.
     */
    @NonNull
    public final LinearLayout ageContainer;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextInputLayout dateOfBirth;

    @NonNull
    public final TextInputEditText dateOfBirthInput;

    @NonNull
    public final TextInputLayout email;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout firstName;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout gender;

    @NonNull
    public final TextInputEditText genderInput;

    @NonNull
    public final TextInputLayout lastName;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout nationality;

    @NonNull
    public final TextInputEditText nationalityInput;

    @NonNull
    public final CheckBox newsletterCheck;

    @NonNull
    public final TextInputLayout password;

    @NonNull
    public final TextInputEditText passwordInput;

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

    /**
     * ageInput is not looked up; the constructor sets it to the same CheckBox as ageCheck, so
     * checking or listening through either name acts on one view.
     */
    @NonNull
    public final CheckBox ageInput;

    /**
     * birthDateInput holds the same object as dateOfBirthInput, so text set through one is read
     * through the other.
     */
    @NonNull
    public final TextInputEditText birthDateInput;

    /**
     * countryText is declared as a TextView but holds nationalityInput, a TextInputEditText; code
     * using it sees only the TextView members unless it casts.
     */
    @NonNull
    public final TextView countryText;

    /**
     * genderText is the genderInput view under a TextView type, so both names reach one field.
     */
    @NonNull
    public final TextView genderText;

    /**
     * The constructor takes only the twenty-three looked-up views; the four extra fields are
     * derived inside, so bind needs no changes for them.
     */
    private FragmentMaterialRegisterBinding(@NonNull ScrollView rootView, @NonNull CheckBox ageCheck, @NonNull LinearLayout ageContainer, @NonNull ImageButton back, @NonNull TextInputLayout dateOfBirth, @NonNull TextInputEditText dateOfBirthInput, @NonNull TextInputLayout email, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout firstName, @NonNull TextInputEditText firstNameInput, @NonNull TextInputLayout gender, @NonNull TextInputEditText genderInput, @NonNull TextInputLayout lastName, @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout nationality, @NonNull TextInputEditText nationalityInput, @NonNull CheckBox newsletterCheck, @NonNull TextInputLayout password, @NonNull TextInputEditText passwordInput, @NonNull Button registerButton, @NonNull ProgressBar registerButtonProgress, @NonNull CheckBox termsCheck, @NonNull TextView termsText, @NonNull TextView title) {
        this.rootView = rootView;
        this.ageCheck = ageCheck;
        this.ageContainer = ageContainer;
        this.back = back;
        this.dateOfBirth = dateOfBirth;
        this.dateOfBirthInput = dateOfBirthInput;
        this.email = email;
        this.emailInput = emailInput;
        this.firstName = firstName;
        this.firstNameInput = firstNameInput;
        this.gender = gender;
        this.genderInput = genderInput;
        this.lastName = lastName;
        this.lastNameInput = lastNameInput;
        this.nationality = nationality;
        this.nationalityInput = nationalityInput;
        this.newsletterCheck = newsletterCheck;
        this.password = password;
        this.passwordInput = passwordInput;
        this.registerButton = registerButton;
        this.registerButtonProgress = registerButtonProgress;
        this.termsCheck = termsCheck;
        this.termsText = termsText;
        this.title = title;
        // Each alias copies a constructor parameter rather than doing a fresh lookup, so ageInput
        // == ageCheck, birthDateInput == dateOfBirthInput, countryText == nationalityInput and
        // genderText == genderInput by reference.
        this.ageInput = ageCheck;
        this.birthDateInput = dateOfBirthInput;
        this.countryText = nationalityInput;
        this.genderText = genderInput;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView-typed root, the same view passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentMaterialRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the ScrollView gets no container layout parameters and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters during inflation; attachment waits for the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_material_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialRegisterBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, after a break, it names the view that was
        // absent.
        int id;
        missingId: {
            id = R.id.ageCheck;
            // Lookups begin with ageCheck; a missing ageCheck is reported before any other view,
            // whatever else is absent.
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
            // A TextInputLayout and its edit text have separate ids and separate checks, so a
            // layout with dateOfBirthInput but no dateOfBirth view still fails here.
            TextInputLayout dateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirth == null) {
                break missingId;
            }
            id = R.id.dateOfBirthInput;
            // The assignment casts to TextInputEditText, so a plain EditText under this id fails
            // with ClassCastException rather than the missing-view message.
            TextInputEditText dateOfBirthInput = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthInput == null) {
                break missingId;
            }
            id = R.id.email;
            TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.firstName;
            TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.firstNameInput;
            TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.gender;
            TextInputLayout gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }
            id = R.id.genderInput;
            TextInputEditText genderInput = ViewBindings.findChildViewById(rootView, id);
            if (genderInput == null) {
                break missingId;
            }
            id = R.id.lastName;
            TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
            id = R.id.lastNameInput;
            TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.nationality;
            TextInputLayout nationality = ViewBindings.findChildViewById(rootView, id);
            if (nationality == null) {
                break missingId;
            }
            id = R.id.nationalityInput;
            TextInputEditText nationalityInput = ViewBindings.findChildViewById(rootView, id);
            if (nationalityInput == null) {
                break missingId;
            }
            id = R.id.newsletterCheck;
            CheckBox newsletterCheck = ViewBindings.findChildViewById(rootView, id);
            if (newsletterCheck == null) {
                break missingId;
            }
            id = R.id.password;
            TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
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
            // title is the twenty-third and last lookup; getting past it means every required view
            // exists.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The lookups and these arguments run in the same alphabetical order as the fields;
            // adding a view means extending the field list, the constructor and this call
            // together.
            return new FragmentMaterialRegisterBinding((ScrollView) rootView, ageCheck, ageContainer, back, dateOfBirth, dateOfBirthInput, email, emailInput, firstName, firstNameInput, gender, genderInput, lastName, lastNameInput, nationality, nationalityInput, newsletterCheck, password, passwordInput, registerButton, registerButtonProgress, termsCheck, termsText, title);
        }
        // Example: with everything up to newsletterCheck present but password absent, the break
        // leaves id at R.id.password and the message names that resource; passwordInput and later
        // views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
