/*
 * Holds a postal address that Moshi reads from and writes to JSON, and joins it for display:
 * street "Main", number "5", postal code "1234" and city "Town" give "Main 5, 1234, Town".
 */
package nu.veldezo.move.core.data.model.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val city: String,
    val country: String,
    val number: String,
    val postalCode: String,
    val street: String
) {

    val streetAndNumber: String
        get() = "$street $number"

    val postalCodeAndCity: String
        get() = "$postalCode, $city"

    val fullAddress: String
        get() = "$streetAndNumber, $postalCodeAndCity"

}
