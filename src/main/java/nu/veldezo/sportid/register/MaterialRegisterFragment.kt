/*
 * Shows a registration form backed by a RegisterViewModel that is shared with other fragments of
 * the host activity. onViewCreated first applies an optional primary-color tint, then builds the
 * gender and country popups. It seeds every input and checkbox from the view model and attaches
 * listeners that write edits back. Last, it observes the view model's LiveData for progress,
 * validation errors and selected values. The date picker reports to this fragment through
 * onDateSet, which stores the formatted date in the view model's savedState. Koin lookups from
 * this class go through getKoin.
 */
package nu.veldezo.sportid.register

import analytics.RegisterAnalyticsViewModel
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import di.koinInstance as isolatedKoin
import app.sportid.displayCountry2
import nu.veldezo.move.blijvansport.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.createHighlightedText
import quanebex.formatDate
import quanebex.getBodyTextAppearance
import quanebex.getTypeface
import quanebex.viewBinding
import textformat.CharSequenceFormatter
import java.util.Calendar

class MaterialRegisterFragment : Fragment(R.layout.fragment_material_register),
    DatePickerDialog.OnDateSetListener, KoinComponent {

    /**
     * BindingFactory and ViewCleaner are handed to viewBinding, which takes the view-to-binding
     * function and the per-binding cleanup function.
     */
    val binding by viewBinding(BindingFactory, ViewCleaner)

    val viewModel: RegisterViewModel by sharedViewModel()
    /**
     * requireArguments throws if the fragment was created without arguments; if the key is absent,
     * the fallback is an instance built from two nulls.
     */
    private val customization by lazy {
        requireArguments().getParcelable<ParcelableOptionalInts>(EXTRA_CUSTOMIZATION) ?: ParcelableOptionalInts(null, null)
    }
    private val repository: RegisterAnalyticsViewModel by inject()
    val analyticsViewModel: RegisterAnalyticsViewModel get() = repository
    /**
     * A missing flag counts as false, which selects the plain terms text further down.
     */
    private val usesPoeEditor by lazy { requireArguments().getBoolean(EXTRA_USES_POE_EDITOR, false) }


    companion object {
        const val EXTRA_CUSTOMIZATION = "extra_customization"
        const val EXTRA_USES_POE_EDITOR = "extra_uses_poe_editor"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val primaryColor = customization.primaryColor
        // Tinting is applied only when a color was supplied; otherwise the layout's own colors
        // stay in place.
        if (primaryColor != null) {
            val primaryColorStateList = ColorStateList.valueOf(primaryColor)
            binding.back.imageTintList = primaryColorStateList
            binding.title.setTextColor(primaryColor)
            TextViewCompat.setCompoundDrawableTintList(binding.dateOfBirthInput, ColorStateList.valueOf(primaryColor))
            TextViewCompat.setCompoundDrawableTintList(binding.passwordInput, ColorStateList.valueOf(primaryColor))
            binding.newsletterCheck.backgroundTintList = primaryColorStateList
            binding.termsCheck.backgroundTintList = primaryColorStateList
            binding.termsText.setLinkTextColor(primaryColor)
            binding.ageCheck.backgroundTintList = primaryColorStateList
            binding.registerButton.backgroundTintList = primaryColorStateList
            binding.registerButtonProgress.indeterminateTintList = primaryColorStateList
        }

        val genderPopup = PopupMenu(requireContext(), binding.gender).apply {
            // instantiate items
            for ((i, gender) in viewModel.genders.withIndex()) {
                // The item id and order are the index into viewModel.genders, and the click
                // handler passes that id to setGender. For example, the third gender gets id 2, so
                // the list must keep the same order between building the menu and the click.
                menu.add(0, i, i, requireContext().createHighlightedText(
                    getString(gender.translatedName),
                    requireContext().getTypeface(requireContext().getBodyTextAppearance())
                ))
            }

            // handle item selection
            setOnMenuItemClickListener { menuItem ->
                viewModel.setGender(menuItem.itemId)
                binding.genderInput.clearFocus()
                // Returning true marks the click as handled.
                true
            }
        }


        // Menu popup for country selection
        val countryPopup = PopupMenu(requireContext(), binding.nationality).apply {
            // instantiate items
            for ((i, country) in viewModel.countries.withIndex()) {
                // Same index-as-id scheme as the gender menu, here indexing viewModel.countries
                // for setCountry.
                menu.add(0, i, i, requireContext().createHighlightedText(
                    country.displayCountry2,
                    requireContext().getTypeface(requireContext().getBodyTextAppearance())
                ))
            }

            // handle item selection
            setOnMenuItemClickListener { menuItem ->
                viewModel.setCountry(menuItem.itemId)
                binding.nationalityInput.clearFocus()
                true
            }
        }


        binding.registerButton.setOnClickListener {
            // Validation runs in the view model, and its outcome comes back through the error
            // observers below.
            viewModel.onRegisterClicked()
        }


        // Each field is seeded from the shared view model before its listener is attached, so the
        // seeding setText does not fire the listener. Values typed before the view was recreated
        // reappear here.
        binding.firstNameInput.setText(viewModel.firstName)
        binding.firstNameInput.addOnTextChanged {
            viewModel.firstName = it
        }
        binding.lastNameInput.setText(viewModel.lastName)
        binding.lastNameInput.addOnTextChanged {
            viewModel.lastName = it
        }
        binding.emailInput.setText(viewModel.email)
        binding.emailInput.addOnTextChanged {
            viewModel.email = it
        }
        binding.passwordInput.setText(viewModel.password)
        binding.passwordInput.addOnTextChanged {
            viewModel.password = it
        }

        // Checkboxes follow the same order: restore the stored state first, then listen for
        // changes.
        binding.termsCheck.isChecked = viewModel.termsConditions
        binding.termsCheck.setOnCheckedChangeListener { _, checked -> viewModel.termsConditions = checked }
        binding.newsletterCheck.isChecked = viewModel.newsletter
        binding.newsletterCheck.setOnCheckedChangeListener { _, checked -> viewModel.newsletter = checked }
        binding.ageCheck.isChecked = viewModel.agePermission
        binding.ageCheck.setOnCheckedChangeListener { _, checked -> viewModel.agePermission = checked }


        binding.dateOfBirthInput.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The dialog opens on today's date and reports to this fragment's onDateSet.
            // Calendar.MONTH is zero-based, which matches what DatePicker expects.
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // Capping at the current time keeps a date of birth from being in the future.
                datePicker.maxDate = System.currentTimeMillis()
            }.show()
        }

        binding.genderInput.setOnClickListener {
            genderPopup.show()
        }
        binding.nationalityInput.setOnClickListener {
            countryPopup.show()
        }

        binding.back.setOnClickListener {
            // Back finishes the whole hosting activity rather than popping this fragment.
            activity?.finish()
        }


        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // Without LinkMovementMethod the ClickableSpans set on termsText would not react to taps;
        // ViewCleaner resets this.
        binding.termsText.movementMethod = LinkMovementMethod()

        // In this branch two clickable phrases are built from string resources and passed as
        // arguments to CharSequenceFormatter.format together with the formatted template. The
        // other branch shows a fixed resource text instead.
        if(usesPoeEditor) {
            val privacyPolicyText = getString(R.string.register_privacy_policy_text)
            val privacyPolicyUrl = getString(R.string.privacy_policy_url)
            val linkedText =
                SpannableStringBuilder().append(privacyPolicyText, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the privacy policy URL from resources in whatever app handles
                        // ACTION_VIEW for it.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
                    }
                }, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val termsConditionsText = getString(R.string.register_terms_and_conditions_text)
            val termsConditionsUrl = getString(R.string.terms_conditions_url)
            val linkedText2 =
                SpannableStringBuilder().append(termsConditionsText, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsConditionsUrl)))
                    }
                }, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.termsText.text =
                CharSequenceFormatter.format(resources.getText(R.string.register_privacy_terms_formatted), linkedText, linkedText2)
        } else {
            binding.termsText.text =
                resources.getText(R.string.register_privacy_terms)
        }


        // Observe button visibility
        viewModel.registerInProgress.observe(viewLifecycleOwner) {
            // The button stays disabled while a registration request is in progress, which blocks
            // repeated submissions.
            binding.registerButton.isEnabled = !it
        }

        // Observe input errors
        viewModel.firstNameError.observe(viewLifecycleOwner) {
            // A null resource id clears the message, and turning isErrorEnabled off removes the
            // error area. A non-null id is resolved to text. The other error observers follow the
            // same pattern.
            binding.firstName.error = it?.let { res -> getString(res) }
            binding.firstName.isErrorEnabled = it != null
        }
        viewModel.lastNameError.observe(viewLifecycleOwner) {
            binding.lastName.error = it?.let { res -> getString(res) }
            binding.lastName.isErrorEnabled = it != null
        }
        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            // Whatever text the view model holds for the date of birth is shown as is; the field
            // itself is not typed into.
            binding.dateOfBirthInput.setText(it)
        }
        viewModel.dateOfBirthError.observe(viewLifecycleOwner) {
            binding.dateOfBirth.error = it?.let { res -> getString(res) }
            binding.dateOfBirth.isErrorEnabled = it != null
            // A date error forces the button off even if the registerInProgress observer enabled
            // it; that flag's next emission can turn it back on.
            if (it != null) {
                binding.registerButton.isEnabled = false
            }
        }

        viewModel.gender.observe(viewLifecycleOwner) {
            // A null gender clears the field; otherwise the gender's translated name is shown.
            binding.genderInput.setText(it?.let { gender -> getString(gender.translatedName) })
        }
        viewModel.genderError.observe(viewLifecycleOwner) {
            binding.gender.error = it?.let { res -> getString(res) }
            binding.gender.isErrorEnabled = it != null
        }
        viewModel.emailError.observe(viewLifecycleOwner) {
            binding.email.error = it?.let { res -> getString(res) }
            binding.email.isErrorEnabled = it != null
        }
        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.password.error = it?.let { res -> getString(res) }
            binding.password.isErrorEnabled = it != null
        }
        viewModel.country.observe(viewLifecycleOwner) {
            // The country is shown by its displayCountry2 text, the same text used for the popup
            // items.
            binding.nationalityInput.setText(it?.displayCountry2)
        }

        viewModel.isUnderThirteen.observe(viewLifecycleOwner) {
            // The age section, which holds ageCheck, is shown only while isUnderThirteen is true.
            binding.ageContainer.isVisible = it
        }
    }


    /**
     * The month arrives zero-based from DatePicker and goes straight into Calendar.set, which uses
     * the same base. For example, 5 March arrives as month 2. Only the date fields are set, so the
     * time of day stays at the moment of the pick. The date is stored as the formatDate string
     * under the key "date_of_birth".
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        viewModel.savedState.set(calendar.time.formatDate(), "date_of_birth")
        // Focus is cleared on the date of birth container after a pick.
        binding.dateOfBirth.clearFocus()
    }

    // Dependencies are resolved from a separate Koin instance
    override fun getKoin(): Koin = isolatedKoin()
}
