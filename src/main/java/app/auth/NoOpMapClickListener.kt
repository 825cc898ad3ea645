package app.auth

import com.google.android.gms.maps.model.LatLng

/** Click listener that does nothing. */
object NoOpMapClickListener : (Int, LatLng) -> Unit {
    /**
     * Both arguments are ignored and the result is always Unit.
     */
    override fun invoke(resId: Int, pos: LatLng) = Unit
}
