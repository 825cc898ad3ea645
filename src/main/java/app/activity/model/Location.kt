/*
 * Holds a named place with its address, coordinates and notes, and an address line for display.
 */
package app.activity.model

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.move.core.data.model.ui.Address

data class Location(
    val id: Int,
    val name: String,
    val address: Address,
    val coordinates: LatLng,
    val notes: String,
) {
    /**
     * Read from the address once, when the object is built.
     */
    val displayAddress: String = address.fullAddress
}
