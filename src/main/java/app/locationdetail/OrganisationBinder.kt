/*
 * Binds an optional organisation to the organisation card of the location detail screen. A null
 * value only hides the card, so its listener, logo and text stay as they were set by the last
 * non-null call. A non-null value shows the card, sets its click listener, loads the logo with
 * Coil and fills the name and address line.
 */
package app.locationdetail

import android.view.View
import app.activity.model.DetailActivityOrganisation
import app.listeners2.ItemClickListener as IndexedClickListener
import coil.load
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment

class OrganisationBinder(private val fragment: LocationDetailFragment) :
    (DetailActivityOrganisation?) -> Unit {
    override fun invoke(organisation: DetailActivityOrganisation?) {
        with(fragment.binding) {
            this.organisation.root.visibility =
                if (organisation != null) View.VISIBLE else View.GONE

            if (organisation != null) {
                this.organisation.root.setOnClickListener(IndexedClickListener(fragment, 5, organisation))

                // Logo
                this.organisation.image.load(organisation.imageUrl) {
                    crossfade(true)
                }

                // Name
                this.organisation.name.text = organisation.name

                this.organisation.locationName.apply {
                    // The address line depends on how many locations there are: one location shows
                    // its displayAddress, none gives an empty line, and two or more show the
                    // organisation_multiple_addresses string.
                    text = when (organisation.locations.size) {
                        1 -> organisation.locations.first().displayAddress
                        0 -> ""
                        else -> fragment.getString(R.string.organisation_multiple_addresses)
                    }
                }
            }
        }
    }
}
