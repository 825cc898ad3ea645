package nl.quanoro.country_data.model

import com.squareup.moshi.JsonClass

/** A currency by its ISO 4217 code (res/raw/currencies.json). */
@JsonClass(generateAdapter = true)
data class Currency(
    val code: String,
)
