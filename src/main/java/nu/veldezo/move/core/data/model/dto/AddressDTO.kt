package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * Property names are the JSON keys verbatim. All five are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class AddressDTO(
    val city: String,
    val country: String,
    val number: String,
    val postal_code: String,
    val street: String,
)
