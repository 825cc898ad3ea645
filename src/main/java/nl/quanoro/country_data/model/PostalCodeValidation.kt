package nl.quanoro.country_data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The pattern a country's postal codes match in full (res/raw/postal_codes.json). */
@JsonClass(generateAdapter = true)
data class PostalCodeValidation(
    @Json(name = "country_code") val countryCode: String,
    val regex: String,
)
