/*
 * Backs the register, login, forgot-password and change-password screens with one view model whose
 * form fields live in a SavedStateHandle, so they survive process recreation. Screens write fields
 * through setters and FormValues, then call an action. Each action first runs validators that push
 * a string resource id or null into the error LiveData. Only when all checks pass does it launch a
 * coroutine on viewModelScope, which wraps a repository call between startLoading and stopLoading
 * and reports the outcome through one-shot events such as registerState, loggedIn and
 * passwordResetSent. Analytics events are tracked on clicks, toggles and failed checks.
 */
package app.sportid

import android.text.TextUtils
import android.util.Patterns

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.sportid.LiveDataTransformations as Transformations
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import analytics.RegisterAnalyticsViewModel
import app.country.CountryData
import app.livedata.SingleLiveEvent as ObservableValue
import app.session.StoreAuthTokenEditor
import base.BaseViewModel
import country.Country

import java.util.Calendar
import java.util.Comparator
import java.util.Locale

import kotlinx.coroutines.launch

import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.data.model.Gender

import quanebex.editPreferences
import quanebex.putPreference
import quanebex.unwrapResource
import app.sportid.unwrapResource
import sportid.auth.sportIdApiCall
import sportid.repository.RegisterV1Coroutine
import sportid.repository.RegisterV2Coroutine
import sportid.repository.ResetPasswordCoroutine
import sportid.repository.SportIdRepository
import sportid.state.RegisterState
import sportid.state.ResetResult
import app.util.AndroidUtils

class RegisterViewModel(
    private val handle: SavedStateHandle,
    private val sportIdRepository: SportIdRepository,
    private val analytics: RegisterAnalyticsViewModel
) : BaseViewModel() {

    private val mutableAgePermissionEvent = ObservableValue<Boolean>()
    val agePermissionEvent: ObservableValue<Boolean> = mutableAgePermissionEvent

    private val mutableNewsletterEvent = ObservableValue<Boolean>()
    val newsletterEvent: ObservableValue<Boolean> = mutableNewsletterEvent

    //region SavedProperties
    @set:JvmName("assignTermsConditions")
    var termsConditions: Boolean
        get() = handle.get<Boolean>("terms_conditions") ?: false
        set(value) = setTermsConditions(value)
    /**
     * These two are read-only here. setCurrentPassword and setNewPassword write these keys, and
     * changePassword reads them. Like every getter in this region, they fall back to an empty
     * string or false when the key is absent.
     */
    val currentPassword: String
        get() = handle.get<String>("current_password") ?: ""
    val newPassword: String
        get() = handle.get<String>("new_password") ?: ""
    var firstName: String
        get() = handle.get<String>("first_name") ?: ""
        set(value) = savedState.set(value, "first_name")
    var lastName: String
        get() = handle.get<String>("last_name") ?: ""
        set(value) = savedState.set(value, "last_name")
    /**
     * The JVM setter is renamed because the default name setEmail(String) would clash with the
     * explicit setEmail function below. termsConditions and newsletter carry the same annotation
     * for the same reason.
     */
    @set:JvmName("assignEmail")
    var email: String
        get() = handle.get<String>("email") ?: ""
        set(value) = setEmail(value)
    var password: String
        get() = handle.get<String>("password") ?: ""
        set(value) = savedState.set(value, "password")
    /**
     * Only required when isUnderThirteen is true, and only register() checks it.
     */
    var agePermission: Boolean
        get() = handle.get<Boolean>("age_permission") ?: false
        set(value) = savedState.set(value, "age_permission")
    @set:JvmName("assignNewsletter")
    var newsletter: Boolean
        get() = handle.get<Boolean>("newsletter") ?: false
        set(value) = setNewsletter(value)
    //endregion

    //region ValidationErrors
    private val mutableEmailError = MutableLiveData<Int?>()
    /**
     * Each error holds a string resource id to show, or null when the field passed its last check.
     */
    val emailError: MutableLiveData<Int?> = mutableEmailError
    private val mutablePasswordError = MutableLiveData<Int?>()
    val passwordError: MutableLiveData<Int?> = mutablePasswordError
    private val mutableCountryError = MutableLiveData<Int?>()
    val countryError: MutableLiveData<Int?> = mutableCountryError
    private val mutableGenderError = MutableLiveData<Int?>()
    val genderError: MutableLiveData<Int?> = mutableGenderError
    private val mutableFirstNameError = MutableLiveData<Int?>()
    val firstNameError: MutableLiveData<Int?> = mutableFirstNameError
    private val mutableLastNameError = MutableLiveData<Int?>()
    val lastNameError: MutableLiveData<Int?> = mutableLastNameError
    /**
     * Bound to the "date_of_birth" key in the handle, so isUnderThirteen recomputes whenever that
     * key changes.
     */
    val dateOfBirth: MutableLiveData<String> = handle.getLiveData("date_of_birth", "")
    private val mutableDateOfBirthError = MutableLiveData<Int?>()
    val dateOfBirthError: MutableLiveData<Int?> = mutableDateOfBirthError
    /**
     * Only the alpha2 code is saved; it is mapped to a Country on read. Without a saved value it
     * starts from the device locale's country, looked up once when the view model is built.
     */
    val country: LiveData<Country?> =
        Transformations.map(
            handle.getLiveData("country", CountryData.findCountry(Locale.getDefault().country).alpha2),
            CountryCodeMapper()
        )
    /**
     * No default is given, so this stays null until setGender saves a constant name, which
     * GenderMapper turns back into a Gender.
     */
    val gender: LiveData<Gender?> =
        Transformations.map(
            handle.getLiveData<String>("gender"),
            GenderMapper()
        )

    //endregion

    /** Saves form values in the handle, value first and key second. */
    val savedState = FormValues(handle)
    val formValues: FormValues get() = savedState

    private val mutableErrorEvent = ObservableValue<Error>()
    val errorEvent: LiveData<Error> = mutableErrorEvent

    private val mutableResetPasswordEvent = ObservableValue<Boolean>()
    val resetPasswordEvent: LiveData<Boolean> = mutableResetPasswordEvent

    /** While a call runs, the buttons that start one give way to their progress indicator. */
    val registerInProgress: LiveData<Boolean> get() = loading
    /**
     * Both flags read the same loading state, so a reset call also shows as register progress and
     * the other way round.
     */
    val resetInProgress: LiveData<Boolean> get() = loading

    private val mutableTermsError = ObservableValue<Int>()
    val termsError: ObservableValue<Int> = mutableTermsError

    // True when the date of birth lies less than 13 years in the past
    val isUnderThirteen: LiveData<Boolean> =
        dateOfBirth.map { parseDate(it)?.after(Calendar.getInstance().apply { add(Calendar.YEAR, -13) }.time) == true }

    /**
     * Set by register() to a non-null value when the user is under 13 and has not ticked
     * agePermission; it is cleared to null when they have.
     */
    private val mutableAgeError = ObservableValue<Int>()
    val ageError: ObservableValue<Int> = mutableAgeError

    internal val mutableResetResult = ObservableValue<ResetResult>()
    val resetResult: ObservableValue<ResetResult> = mutableResetResult

    private val mutableRegisterState = ObservableValue<RegisterState>()
    val registerState: ObservableValue<RegisterState> = mutableRegisterState

    private val mutableLoggedIn = ObservableValue<Boolean>()
    val loggedIn: ObservableValue<Boolean> = mutableLoggedIn

    private val mutablePasswordResetSent = ObservableValue<Boolean>()
    val passwordResetSent: ObservableValue<Boolean> = mutablePasswordResetSent
    /**
     * Alias of passwordResetSent, so both names fire together.
     */
    val resetSuccess: ObservableValue<Boolean> get() = passwordResetSent

    /**
     * Entries whose alpha2 is "xx" are left out and the rest are sorted by display name.
     * setCountry indexes into this exact list, so a picker must show the same order.
     */
    val countries = CountryData.countryList.filter { it.alpha2 != "xx" }.sortedWith(CountryNameComparator())
    /**
     * setGender indexes into this list, which is in enum declaration order.
     */
    val genders = Gender.values().toList()

    internal val repository: SportIdRepository get() = sportIdRepository

    //region Actions
    fun setTermsConditions(termsConditions: Boolean) {
        (if (termsConditions) "register_check_terms" else "register_uncheck_terms").let {
            // The event name follows the new value, so a tick and an untick are told apart.
            analytics.track(it)
        }

        handle["terms_conditions"] = termsConditions
    }

    fun setEmail(email: String) {
        handle["email"] = email
    }

    fun setNewsletter(newsletter: Boolean) {
        (if (newsletter) "register_check_newsletter" else "register_uncheck_newsletter").let {
            analytics.track(it)
        }

        handle["newsletter"] = newsletter
    }

    /**
     * Both validators are built into the list before the check, so each field gets its error even
     * when the other already failed. On failure the error event is INVALID_EMAIL when emailError
     * is set, and otherwise EMPTY_PASSWORD, even if the password only fell short of six
     * characters.
     */
    fun login() {
        if (mutableListOf(
                validateEmail(),
                validatePassword()
            ).none { !it }
        ) {
            viewModelScope.launch(block = LoginCoroutine(this@RegisterViewModel))
        }
        // The Veldezo login screen shows the first failed field from this event.
        else mutableErrorEvent.value = if (emailError.value != null) Error.INVALID_EMAIL else Error.EMPTY_PASSWORD
    }

    fun register() {
        analytics.track("register_click_register")

        // All seven validators run before any result is read, so every failed field shows its
        // error and sends its analytics event in one tap instead of stopping at the first.
        with(mutableListOf<Boolean>()) {
            add(validateFirstName().also { if (!it) analytics.track("register_failed_firstname") })
            add(validateLastName().also { if (!it) analytics.track("register_failed_lastname") })
            add(validateDateOfBirth().also { if (!it) analytics.track("register_failed_date_of_birth") })
            add(validateEmail())
            add(validatePassword())
            add(validateTermsConditions().also { if (!it) analytics.track("register_failed_terms") })
            add(validateGender().also { if (!it) analytics.track("register_failed_gender") })

            // isUnderThirteen is true when the date of birth is less than 13 years ago. Only then must
            // the age permission be ticked. A null value counts as passing.
            if (isUnderThirteen.value == true) {
                // A birth date twelve years ago lies after the cutoff of today minus 13 years, so
                // the permission is needed. A date that parseDate cannot read gives null, which
                // compares as false and skips this branch.
                if (!agePermission) {
                    mutableAgeError.value = 1

                    analytics.track("register_failed_age")
                    add(false)
                } else {
                    mutableAgeError.value = null
                    add(true)
                }
            } else add(true)

            // Registration starts only when no collected result is false.
            if (!any { !it }) {
                // Register
                viewModelScope.launch {
                    startLoading()
                    // A value with three dash-separated parts a-b-c is sent as c-b-a, turning
                    // dd-MM-yyyy into yyyy-MM-dd. Any other shape is sent as typed.
                    val dob = dateOfBirth.value!!.split("-").let {
                        if (it.size == 3) "${it[2]}-${it[1]}-${it[0]}" else dateOfBirth.value
                    }!!

                    // config.isV2 picks the endpoint version. Both coroutines take the same
                    // fields, and gender and country may be null.
                    sportIdApiCall(if (sportIdRepository.config.isV2) {
                        RegisterV2Coroutine(
                            sportIdRepository,
                            email,
                            password,
                            dob,
                            gender.value,
                            country.value?.alpha2,
                            firstName,
                            lastName
                        )
                    } else {
                        RegisterV1Coroutine(
                            sportIdRepository,
                            email,
                            password,
                            dob,
                            gender.value,
                            country.value?.alpha2,
                            firstName,
                            lastName
                        )
                    }).unwrapResource()?.let { response ->
                        // Success
                        val editor = AndroidUtils.defaultPreferences.edit()
                        // The newsletter choice is kept only in local preferences, and only after
                        // the account call returned a result.
                        editor.putPreference("newsletter" to newsletter)
                        editor.apply()

                        // A response without apiToken still counts as a failed registration and
                        // reports the email through RegisterState.Error.
                        response.apiToken?.let {
                            AndroidUtils.defaultPreferences.editPreferences(false, StoreAuthTokenEditor(it))
                            mutableRegisterState.value = RegisterState.Success
                        } ?: run {
                            mutableRegisterState.value = RegisterState.Error(email)
                        }
                    } ?: run {
                        // A null result from unwrapResource means the call failed. Only the
                        // analytics event is recorded here; registerState is not set.
                        analytics.track("register_failed_backend")
                    }

                    // Runs after success and failure alike, so the progress indicator always
                    // clears.
                    stopLoading()
                }
            }
        }
    }

    fun resetPassword() {
        analytics.track("forgot_password_click_reset_password")

        // No request is sent for an empty or malformed email; the email error shows instead.
        if (validateEmail()) {
            viewModelScope.launch {
                startLoading()
                sportIdApiCall(ResetPasswordCoroutine(sportIdRepository, email)).unwrapResource()?.let {
                    // Set only on a non-null result; on failure no event fires.
                    mutablePasswordResetSent.value = true
                }
                stopLoading()
            }
        }
    }

    fun loginClick() = login()

    fun onRegisterClicked() = register()

    fun doReset() = resetPassword()

    /** Asks the login screen to open the forgot-password screen. */
    fun onResetPassword() {
        mutableResetPasswordEvent.value = true
    }

    /** Clears the email and password errors, as the login fields do on every edit. */
    fun resetErrors() {
        mutableEmailError.value = null
        mutablePasswordError.value = null
    }

    fun setCurrentPassword(currentPassword: String) = savedState.set(currentPassword, "current_password")

    fun setNewPassword(newPassword: String) = savedState.set(newPassword, "new_password")

    /**
     * Sends the current and the new password to the SportID account (v1/user/update); the new one
     * follows the register rules. loggedIn tells the screen that the account took it.
     */
    fun changePassword() {
        // Both fields are checked for emptiness, but the length rule applies only to the new one.
        // "  ab  " trims to 2 and fails, while "abc def" counts 7 and passes.
        val valid = when {
            currentPassword.isEmpty() || newPassword.isEmpty() -> R.string.register_password_error_required
            TextUtils.getTrimmedLength(newPassword) < 6 -> R.string.register_password_error_min_6_chars
            else -> null
        }
        // Writing null here clears any earlier message before the call starts.
        mutablePasswordError.value = valid
        if (valid != null) return

        viewModelScope.launch {
            startLoading()
            sportIdApiCall {
                sportIdRepository.authApi.updateUser(mapOf("current_password" to currentPassword, "new_password" to newPassword))
            }.unwrapResource()?.let {
                // Any non-null result counts as success.
                mutableLoggedIn.value = true
            }
            stopLoading()
        }
    }

    fun toggleNewsletter() = setNewsletter(!newsletter)

    fun toggleTerms() = setTermsConditions(!termsConditions)

    fun toggleAgePermission() {
        // Unlike the terms and newsletter toggles, this one tracks no analytics event.
        agePermission = !agePermission
    }

    fun pickDate() = analytics.track("register_click_date_of_birth")

    fun pickGender() = analytics.track("register_click_gender")

    fun pickCountry() = analytics.track("register_click_nationality")

    /** [index] is the position in [genders]; the gender is saved by its constant name. */
    fun setGender(index: Int) = savedState.set(genders[index].name, "gender")

    /** [index] is the position in [countries]; the country is saved by its alpha2 code. */
    fun setCountry(index: Int) = savedState.set(countries[index].alpha2, "country")

    /** [dateOfBirth] as "dd-MM-yyyy". */
    fun setDateOfBirth(dateOfBirth: String) = savedState.set(dateOfBirth, "date_of_birth")
    //endregion

    //region Validation
    private fun validateFirstName(): Boolean {
        // Only an empty string fails, so a name made of spaces passes.
        return if (firstName.isEmpty()) {
            mutableFirstNameError.value = R.string.register_first_name_error_required
            false
        } else {
            mutableFirstNameError.value = null
            true
        }
    }

    private fun validateLastName(): Boolean {
        return if (lastName.isEmpty()) {
            mutableLastNameError.value = R.string.register_last_name_error_required
            false
        } else {
            mutableLastNameError.value = null
            true
        }
    }

    /**
     * Sets the error and returns false when the text is null or empty; any other text passes.
     */
    private fun validateDateOfBirth(): Boolean {
        // This only checks for presence. Whether the text parses is left to isUnderThirteen and the
        // reordering in register().
        return if (dateOfBirth.value.isNullOrEmpty()) {
            mutableDateOfBirthError.value = R.string.register_date_of_birth_error_required
            false
        } else {
            mutableDateOfBirthError.value = null
            true
        }
    }

    /**
     * getTrimmedLength ignores leading and trailing whitespace. "  abcde  " is nine characters
     * long but counts 5, so it fails the six-character rule.
     */
    fun validatePassword(): Boolean {
        return if (password.isEmpty()) {
            mutablePasswordError.value = R.string.register_password_error_required
            false
        } else if (TextUtils.getTrimmedLength(password) < 6) {
            mutablePasswordError.value = R.string.register_password_error_min_6_chars
            false
        } else {
            mutablePasswordError.value = null
            true
        }
    }

    /**
     * Also used by login and resetPassword, so a failure there is tracked as register_failed_email
     * too. Patterns.EMAIL_ADDRESS must match the whole string, so surrounding spaces make it fail.
     */
    fun validateEmail(): Boolean {
        return if (email.isEmpty()) {
            mutableEmailError.value = R.string.register_email_error_required
            false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mutableEmailError.value = R.string.register_email_error_invalid
            false
        } else {
            mutableEmailError.value = null
            true
        }.also {
            if (!it) {
                analytics.track("register_failed_email")
            }
        }
    }

    /** The server needs a gender, and the form has no default for it. */
    private fun validateGender(): Boolean {
        // Null until setGender has been called, since gender has no default.
        return if (gender.value == null) {
            mutableGenderError.value = R.string.register_gender_error_required
            false
        } else {
            mutableGenderError.value = null
            true
        }
    }

    private fun validateTermsConditions(): Boolean {
        // The terms error goes out as an event, while the field errors above are LiveData.
        return if (termsConditions) {
            mutableTermsError.value = null
            true
        } else {
            mutableTermsError.value = R.string.register_terms_and_conditions_error_required
            false
        }
    }
    //endregion

    private class CountryCodeMapper : Function<String, Country?> {
        /**
         * Returns whatever findCountry gives for the saved code, so country can be null.
         */
        override fun apply(input: String): Country? = CountryData.findCountry(input)
    }

    private class GenderMapper : Function<String, Gender> {
        /**
         * Reverses setGender, which saves Gender.name.
         */
        override fun apply(input: String): Gender =
            Gender.valueOf(input)
    }

    /**
     * Only login() emits these values.
     */
    enum class Error {
        INVALID_EMAIL,
        EMPTY_PASSWORD,
    }

    private class CountryNameComparator : Comparator<Country> {
        /**
         * Orders countries by the natural ordering of getDisplayCountry2, compared with
         * compareValues.
         */
        override fun compare(lhs: Country?, rhs: Country?): Int =
            compareValues(lhs!!.getDisplayCountry2(), rhs!!.getDisplayCountry2())
    }
}
