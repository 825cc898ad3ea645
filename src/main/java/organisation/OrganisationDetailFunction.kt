/*
 * Fills the organisation detail views from one DetailOrganisation: header image, address title,
 * name, description, location notes, contact rows and social links. Contact and social sections
 * are shown only when they have content. Their containers are emptied before they are refilled, so
 * calling this again for new data replaces the rows instead of adding to them. Contact rows are
 * added through the fragment's addContactItem, each paired with the matching open function. Click
 * listeners hand the organisation or link to the fragment together with a fixed number.
 */
package organisation

import android.view.View
import app.activity.model.DetailOrganisation
import app.inputs.SocialLinkView
import app.listeners2.ActionClickListener
import app.listeners2.ItemClickListener
import coil.load
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment

class OrganisationDetailFunction(
    private val fragment: OrganisationDetailFragment
) : (DetailOrganisation) -> Unit {
    override operator fun invoke(value: DetailOrganisation) {
        fragment.binding.apply {
            // Title image
            headerImage.load(value.imageUrl)

            // Title
            val firstLocation = value.location
            // A null location leaves the title empty, because TextView shows null text as an empty
            // string.
            title.text = firstLocation?.displayAddress

            // Organisation name
            footerText.text = value.name

            // Info
            description.apply {
                // Inside this apply, description refers to the nested binding's own view, not to
                // the outer binding. The whole block hides when the text is empty.
                description.text = value.description
                root.visibility = if (value.description.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Header button
            header.action.setOnClickListener(ActionClickListener(fragment, 4, value))

            // Bottom button
            button.setOnClickListener(ItemClickListener(fragment, 8, value))

            // Location
            location.locationAddress.visibility = View.GONE

            location.locationName.text = firstLocation?.notes.orEmpty()
            // Notes that are null or empty hide the name line, so a location with no notes leaves
            // the whole row empty, since the address line is always hidden.
            location.locationName.visibility = if (!firstLocation?.notes.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Contact header visibility
            contactHeader.visibility = if (listOf(
                    value.email,
                    value.phone,
                    value.website
                ).all { it.isNullOrEmpty() }
            ) View.GONE else View.VISIBLE
            // The container follows the header, so both are hidden only when email, phone and
            // website are all null or empty.
            contactContainer.visibility = if (contactHeader.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // Socials header
            socialsHeader.visibility = if (value.socialLinks.isEmpty()) View.GONE else View.VISIBLE
            // The socials container follows its header in the same way, hidden when socialLinks is
            // empty.
            socialsContainer.visibility = if (socialsHeader.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // Clear
            contactContainer.removeAllViews()
            // Emptying both containers before adding rows keeps repeated calls from duplicating
            // contacts or social links.
            socialsContainer.removeAllViews()

            // Contact details
            if (!value.email.isNullOrEmpty()) {
                // Rows are added in a fixed order of email, phone, then website. A field is
                // skipped only when it is null or empty, so a blank but non-empty string still
                // gets a row.
                fragment.addContactItem(
                    contactContainer,
                    R.drawable.ic_envelop,
                    value.email,
                    OpenEmailFunction(
                        fragment
                    )
                )
            }

            if (!value.phone.isNullOrEmpty()) {
                fragment.addContactItem(
                    contactContainer,
                    R.drawable.ic_phone,
                    value.phone,
                    OpenPhoneDialFunction(
                        fragment
                    )
                )
            }

            if (!value.website.isNullOrEmpty()) {
                fragment.addContactItem(
                    contactContainer,
                    R.drawable.ic_network,
                    value.website,
                    OpenWebsiteFunction(
                        fragment
                    )
                )
            }

            // Social icons
            value.socialLinks.forEachIndexed { index, link ->
                val socialLinkView = SocialLinkView(fragment.requireContext())
                // Every link except the last shows a divider; for three links, indexes 0 and 1
                // show one and index 2 does not.
                val showDivider = index != value.socialLinks.lastIndex
                socialLinkView.binding.icon.setImageResource(link.iconRes)
                socialLinkView.binding.label.text = link.name
                socialLinkView.binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
                // Each row gets its own listener carrying that link, so a tap reports the link
                // that was tapped.
                socialLinkView.setOnClickListener(ItemClickListener(fragment, 7, link))
                socialsContainer.addView(socialLinkView)
            }
        }
    }
}
