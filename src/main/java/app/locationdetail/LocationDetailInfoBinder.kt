/*
 * Fills the fragment's location header from a Location2 and wires its click targets. Name, closing
 * notes and description are hidden when their text is empty. Each call sets every field and
 * listener again, so repeated calls simply overwrite the earlier binding.
 */
package app.locationdetail

import android.view.View
import app.activity.model.Location as Location2
import app.listeners2.ItemClickListener as IndexedClickListener
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment

class LocationDetailInfoBinder(private val fragment: LocationDetailFragment) :
    (Location2) -> Unit {
    override fun invoke(location: Location2) {
        with(fragment.binding) {
            textAddress.text = location.displayAddress
            textName.apply {
                text = location.name
                visibility = if (location.name.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // this.location is the nested location section of the binding, while a plain location
            // inside this block still means the parameter, because a local name wins over a
            // receiver member.
            with(this.location) {
                locationAddress.visibility = View.GONE
                textClosedOn.apply {
                    // The same notes fill both textClosedOn and the description below, and both
                    // views are hidden together when the notes are null or empty.
                    text = location.notes.orEmpty()
                    visibility = if (!location.notes.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
            description.descriptionView.text = location.notes
            description.root.visibility = if (!location.notes.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The two LocationClickListeners differ only by the index, 0 here and 1 for the
            // opening-hours button, with which they are built.
            locationActivities.buttonAll.setOnClickListener(LocationClickListener(fragment, location, 0))

            root.setOnClickListener(IndexedClickListener(fragment, 6, location))

            openingHoursButton.setOnClickListener(LocationClickListener(fragment, location, 1))
        }
    }
}
