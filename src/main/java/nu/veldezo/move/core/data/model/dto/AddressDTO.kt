package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

/**
 * The JSON keys are the snake_case forms of the property names. All five are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class AddressDTO(
    val city: String,
    val country: String,
    val number: String,
    val postalCode: String,
    val street: String,
)
