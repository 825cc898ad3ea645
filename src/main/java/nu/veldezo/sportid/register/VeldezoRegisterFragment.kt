/*
 * Drives a registration form whose state lives in a RegisterViewModel shared with the hosting
 * activity. onViewCreated fills the inputs from that model, then wires each edit, check and tap
 * back to it. It subscribes listener objects, each handed this fragment, to the model's observable
 * fields so that errors, picked values, progress and the age notice flow back to the screen.
 * Fragment arguments can supply a tint colour and choose between plain and linked terms text. The
 * date of birth comes from a DatePickerDialog that reports to onDateSet, which passes a formatted
 * date to the model.
 */
package nu.veldezo.sportid.register

import analytics.RegisterAnalyticsViewModel
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.register.bindings.PrivacyLinkSpan
import app.register.bindings.VeldezoCountryListener
import app.register.bindings.VeldezoBirthErrorListener as VeldezoDateOfBirthErrorListener
import app.register.bindings.VeldezoDateOfBirthListener
import app.register.bindings.VeldezoEmailErrorListener
import app.register.bindings.VeldezoEmailListener
import app.register.bindings.VeldezoFirstNameErrorListener
import app.register.bindings.VeldezoFirstNameListener
import app.register.bindings.VeldezoGenderListener
import app.register.bindings.VeldezoAgeVisibilityListener
import app.register.bindings.VeldezoGenderErrorListener
import app.sportid.displayCountry
import app.sportid.errorBackgroundColor
import app.register.bindings.VeldezoLastNameErrorListener
import app.register.bindings.VeldezoLastNameListener
import app.register.bindings.VeldezoPasswordErrorListener
import app.register.bindings.VeldezoPasswordListener
import app.register.bindings.VeldezoRegisterButtonVisibilityListener
import app.register.bindings.TermsLinkSpan
import app.sportid.ParcelableOptionalInts
import app.sportid.RegisterViewModel
import java.util.Calendar
import nu.veldezo.move.blijvansport.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import quanebex.addOnTextChanged
import quanebex.createHighlightedText
import quanebex.formatDate
import quanebex.getBodyTextAppearance
import quanebex.getTypeface
import quanebex.viewBinding
import textformat.createWithFormatArgs

class VeldezoRegisterFragment :
	Fragment(R.layout.fragment_veldezo_register),
	DatePickerDialog.OnDateSetListener,
	KoinComponent {

	// Shared with the hosting activity
	val viewModel: RegisterViewModel by sharedViewModel()

	val binding by viewBinding(
		bindingFactory = FragmentVeldezoRegisterBinding::bind,
		onDestroyView = {
			// Detach the clickable spans from the text view
			termsText.text = ""
			termsText.movementMethod = null
		}
	)

	/**
	 * Read on first use, in onViewCreated, so arguments must already be set; requireArguments
	 * throws if there are none. A missing parcel becomes ParcelableOptionalInts(null, null), whose
	 * null optionalId skips all tinting.
	 */
	private val customization by lazy {
		requireArguments().getParcelable<ParcelableOptionalInts>(EXTRA_CUSTOMIZATION)
			?: ParcelableOptionalInts(null, null)

	}

	private val service: RegisterAnalyticsViewModel by inject()

	/**
	 * Defaults to false when the key is absent, which selects the plain terms text.
	 */
	private val usesPoeEditor by lazy {
		requireArguments().getBoolean(EXTRA_USES_POE_EDITOR, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Set customization colors
		customization.optionalId?.let { customColor ->
			val color = ColorStateList.valueOf(customColor)

			binding.back.imageTintList = color
			binding.title.setTextColor(customColor)
			binding.dateOfBirth.setIconTint(customColor)
			binding.password.setIconTint(customColor)
			binding.newsletterCheck.backgroundTintList = color
			binding.termsCheck.backgroundTintList = color
			binding.termsText.setLinkTextColor(customColor)
			binding.ageCheck.backgroundTintList = color
			binding.registerButton.backgroundTintList = color
			binding.registerButtonProgress.indeterminateTintList = color

			// Walks the whole view tree, so any VeldezoInput added to the layout gets the
			// custom error background.
			binding.root
				.allViews
				.filterIsInstance<VeldezoInput>()
				.forEach { it.errorBackgroundColor = customColor }
		}

		// Each menu item id is the item's index in viewModel.genders, so setGender receives a
		// position, not a resource id. For example, tapping the third entry calls setGender(2).
		// The menu is built once per view, so later changes to the list don't show until the view
		// is recreated.
		val genderMenu = PopupMenu(requireContext(), binding.gender).apply {
			viewModel.genders.forEachIndexed { index, gender ->
				menu.add(
					0,
					index,
					index,
					requireContext().createHighlightedText(
						getString(gender.translatedName),
						requireContext().getTypeface(requireContext().getBodyTextAppearance())
					)
				)
			}

			setOnMenuItemClickListener { menuItem ->
				viewModel.setGender(menuItem.itemId)
				// Returning true marks the click as handled.
				true
			}
		}

		// Country menu
		val countryMenu = PopupMenu(requireContext(), binding.nationality).apply {
			// Same scheme as the gender menu: item id equals the index in viewModel.countries,
			// which is what setCountry receives.
			viewModel.countries.forEachIndexed { index, country ->
				menu.add(
					0,
					index,
					index,
					requireContext().createHighlightedText(
						country.displayCountry,
						requireContext().getTypeface(requireContext().getBodyTextAppearance())
					)
				)
			}

			setOnMenuItemClickListener { menuItem ->
				viewModel.setCountry(menuItem.itemId)
				true
			}
		}

		// Set listeners
		with(binding) {
			back.setOnClickListener {
				requireActivity().onBackPressed()
			}

			// The text is restored before the listener is attached, so the restore is not reported
			// back as a user edit. This keeps the values across view recreation, because the view
			// model outlives the view.
			firstName.text = viewModel.firstName
			firstName.editText.addOnTextChanged(VeldezoFirstNameListener(this@VeldezoRegisterFragment))

			lastName.text = viewModel.lastName
			lastName.editText.addOnTextChanged(VeldezoLastNameListener(this@VeldezoRegisterFragment))

			email.text = viewModel.email
			email.editText.addOnTextChanged(VeldezoEmailListener(this@VeldezoRegisterFragment))

			password.text = viewModel.password
			password.editText.addOnTextChanged(VeldezoPasswordListener(this@VeldezoRegisterFragment))

			// The state is restored before the change listener exists, so the restore does not
			// toggle the model. Later each change calls toggleNewsletter without the new value, so
			// the model stays correct only while every flip reaches it exactly once. The same
			// holds for the terms and age boxes.
			newsletterCheck.isChecked = viewModel.newsletter
			newsletterCheck.setOnCheckedChangeListener { _, _ ->
				viewModel.toggleNewsletter()
			}

			termsCheck.isChecked = viewModel.termsConditions
			termsCheck.setOnCheckedChangeListener { _, _ ->
				viewModel.toggleTerms()
			}

			ageCheck.isChecked = viewModel.agePermission
			ageCheck.setOnCheckedChangeListener { _, _ ->
				viewModel.toggleAgePermission()
			}

			registerButton.setOnClickListener {
				viewModel.register()
			}

			dateOfBirth.setOnClickListener {
				viewModel.pickDate()
				// The date dialog opens on today and reports back through onDateSet.
				val today = Calendar.getInstance()
				// Calendar and DatePicker months are both zero-based, so the value passes straight
				// through. maxDate set to now blocks picking a future birth date.
				DatePickerDialog(
					requireContext(),
					this@VeldezoRegisterFragment,
					today.get(Calendar.YEAR),
					today.get(Calendar.MONTH),
					today.get(Calendar.DAY_OF_MONTH)
				).apply { datePicker.maxDate = System.currentTimeMillis() }.show()
			}

			gender.setOnClickListener {
				viewModel.pickGender()

				genderMenu.show()
			}
			nationality.setOnClickListener {
				viewModel.pickCountry()

				countryMenu.show()
			}
			// Needed for tapping on link spans in termsText to take effect. The binding's
			// onDestroyView undoes it.
			termsText.movementMethod = LinkMovementMethod()

			if (usesPoeEditor) {
				// SPAN_INCLUSIVE_INCLUSIVE makes each span cover the whole appended string, so the
				// entire phrase is the link target.
				val privacySpannable = SpannableStringBuilder()
					.append(
						getString(R.string.register_privacy_policy_text),
						PrivacyLinkSpan(
							owner = this@VeldezoRegisterFragment,
							url = getString(R.string.privacy_policy_url)
						),
						Spanned.SPAN_INCLUSIVE_INCLUSIVE
					)

				val termsSpannable = SpannableStringBuilder()
					.append(
						getString(R.string.register_terms_and_conditions_text),
						TermsLinkSpan(
							owner = this@VeldezoRegisterFragment,
							url = getString(R.string.terms_conditions_url)
						),
						Spanned.SPAN_INCLUSIVE_INCLUSIVE
					)

				// The formatted resource takes the privacy spannable as its first argument and the
				// terms spannable as its second, so their order must match the placeholders in the
				// string.
				termsText.text = resources.getText(R.string.register_privacy_terms_formatted)
					.createWithFormatArgs(
						privacySpannable,
						termsSpannable
					)
			} else {
				termsText.text = resources.getText(R.string.register_privacy_terms)
			}

			// All observers are bound to viewLifecycleOwner, so they stop when the view is
			// destroyed and don't pile up when the view is recreated.
			viewModel.registerInProgress.observe(
				viewLifecycleOwner,
				VeldezoRegisterButtonVisibilityListener(
					this@VeldezoRegisterFragment
				)
			)
			viewModel.firstNameError.observe(
				viewLifecycleOwner,
				VeldezoFirstNameErrorListener(
					this@VeldezoRegisterFragment
				)
			)
			viewModel.lastNameError.observe(
				viewLifecycleOwner,
				VeldezoLastNameErrorListener(
					this@VeldezoRegisterFragment
				)
			)
			viewModel.dateOfBirth.observe(
				viewLifecycleOwner,
				VeldezoDateOfBirthListener(
					owner = this@VeldezoRegisterFragment
				)
			)
			viewModel.dateOfBirthError.observe(
				viewLifecycleOwner,
				VeldezoDateOfBirthErrorListener(
					this@VeldezoRegisterFragment
				)
			)
			viewModel.gender.observe(
				viewLifecycleOwner,
				VeldezoGenderListener(
					owner = this@VeldezoRegisterFragment
				),
			)
			viewModel.genderError.observe(viewLifecycleOwner, VeldezoGenderErrorListener(this@VeldezoRegisterFragment))
			viewModel.emailError.observe(
				viewLifecycleOwner,
				VeldezoEmailErrorListener(
					owner = this@VeldezoRegisterFragment
				)
			)
			viewModel.passwordError.observe(
				viewLifecycleOwner,
				VeldezoPasswordErrorListener(
					this@VeldezoRegisterFragment
				)
			)
			viewModel.country.observe(
				viewLifecycleOwner,
				VeldezoCountryListener(
					owner = this@VeldezoRegisterFragment
				)
			)
			viewModel.isUnderThirteen.observe(
				viewLifecycleOwner,
				VeldezoAgeVisibilityListener(
					this@VeldezoRegisterFragment
				)
			)
		}
	}

	/**
	 * The Calendar starts at the current time, and set replaces only the date fields, so the time
	 * of day remains. For example, picking (2010, 4, 15) yields 15 May 2010. The date is stored as
	 * the string from formatDate. Clearing focus afterwards releases the dateOfBirth input.
	 */
	override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
		val calendar = Calendar.getInstance()
		calendar.set(year, month, dayOfMonth)
		viewModel.setDateOfBirth(calendar.time.formatDate())
		binding.dateOfBirth.clearFocus()
	}

	companion object {
		/**
		 * Argument keys that the caller must use when building this fragment's Bundle.
		 */
		const val EXTRA_CUSTOMIZATION = "extra_customization"
		const val EXTRA_USES_POE_EDITOR = "extra_uses_poe_editor"
	}
}
