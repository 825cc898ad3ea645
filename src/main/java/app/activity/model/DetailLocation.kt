/*
 * Holds a location as an address, notes and map coordinates, plus a ready-made address line.
 */
package app.activity.model

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.move.core.data.model.ui.Address

data class DetailLocation(
    val id: Int,
    val address: Address,
    val notes: String,
    val coordinates: LatLng,
) {
    /**
     * Read from the address once, when the object is built.
     */
    val displayAddress: String = address.fullAddress
}
