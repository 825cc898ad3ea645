/*
 * Fills the activity detail screen from one DetailActivity. The fragment calls this class as a
 * function with the activity, and it writes each section of the fragment's binding: header image,
 * text, notes, price, category chips, upcoming session, organisation and location. Each section
 * sets its visibility from the data, and the chip group is rebuilt, so a later call replaces what
 * an earlier call showed. Click listeners receive the fragment, a numeric code and the clicked
 * item.
 */
package app.activitydetail

import androidx.core.view.isVisible
import app.activity.model.DetailActivity
import app.activity.model.DetailActivityOrganisation
import app.listeners2.ActionClickListener
import app.listeners2.ItemClickListener
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.google.android.material.chip.Chip
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment
import nu.veldezo.shared.components.ReadMoreTextView

class ActivityDetailBindingUpdater(private val fragment: ActivityDetailFragment) : (DetailActivity) -> Unit {

    override fun invoke(activity: DetailActivity) {
        // The binding is looked up on each call instead of being kept in a field.
        val binding = fragment.requireBinding()

        // Set header image
        binding.appBar.headerImage.context.imageLoader.enqueue(
            ImageRequest.Builder(binding.appBar.headerImage.context).apply {
                data(activity.imageUrl)
                target(binding.appBar.headerImage)
            }.build()
        )

        // Set footer text
        val organisation: DetailActivityOrganisation = activity.organisation

        binding.footerText.text = organisation.name

        // Content
        binding.title.text = activity.name

        // Description
        (binding.description.description as ReadMoreTextView).setText(activity.description)
        binding.description.root.isVisible = activity.description.isNotEmpty()

        // Notes
        binding.notes.ageRange.text = activity.ageRange.let {
            val from = it.from
            val to = it.to
            if (from <= 0 && to >= 100) {
                fragment.getString(R.string.activity_detail_age_range_all)
            } else {
                fragment.getString(R.string.activity_detail_age_range, from, to)
            }
        }
        binding.notes.gender.setText(activity.gender)
        binding.notes.accessibility.setText(activity.accessible)
        activity.difficulty.let {
            binding.notes.level.apply {
                if (it != null) {
                    setText(fragment.getString(it))
                }
                // Visibility follows the nullable difficulty, so a null hides the level view and
                // leaves whatever text it already had.
                isVisible = it != null
            }
        }
        activity.notes.let {
            binding.notes.notesHeader.isVisible = it.isNotEmpty()
            binding.notes.notes.text = it
            binding.notes.notes.isVisible = it.isNotEmpty()
        }

        // Submit button
        binding.submitButton.setOnClickListener(ActionClickListener(fragment, 1, activity))

        // Price / free card
        binding.price.isVisible = activity.priceInCents != null
        // A positive price shows priceLabel, and zero or a negative price shows the "free" string.
        // A null price hides the card and clears the caption.
        activity.priceInCents?.let {
            binding.caption.text = if (it > 0) activity.priceLabel else fragment.getString(R.string.general_free)
        } ?: run {
            binding.caption.text = ""
        }

        // Categories
        binding.appBar.categoriesChipGroup.removeAllViews()
        // The group is emptied first so that repeated updates don't stack duplicate chips. Each
        // chip is inflated without a parent and then added by hand.
        activity.categories.forEach {
            binding.appBar.categoriesChipGroup.addView(
                (fragment.layoutInflater.inflate(R.layout.category_chip, null, false) as Chip).apply {
                    text = it.title
                    setOnClickListener(ItemClickListener(fragment, 2, it))
                }
            )
        }

        // Upcoming session
        binding.upcoming.root.isVisible = activity.upcomingSession != null
        activity.upcomingSession?.let { session ->
            binding.upcoming.root.setOnClickListener(UpcomingSessionClickListener(fragment, activity.id, session))
            binding.upcoming.dateTimeCard.updateDateTime(session.startDate, session.endDate)
        }

        // Organisation
        binding.organisation.root.setOnClickListener(ItemClickListener(fragment, 1, organisation))
        binding.organisation.image.load(organisation.imageUrl) {
            crossfade(true)
        }
        binding.organisation.name.text = organisation.name
        // Zero locations give an empty address, exactly one shows its display address, and two or
        // more show the generic "multiple addresses" string.
        binding.organisation.address.text = when (organisation.locations.size) {
            0 -> ""
            1 -> organisation.locations.first().displayAddress
            else -> fragment.getString(R.string.organisation_multiple_addresses)
        }

        // Location
        binding.location.apply {
            activity.location?.let {
                address.text = it.displayAddress
                notes.apply {
                    text = it.notes
                    isVisible = it.notes.isNotEmpty()
                }
            }
            // Visibility is set after the optional fill, so with no location the section is hidden
            // and its old text stays in place.
            root.isVisible = activity.location != null
        }
    }

}
