package nl.quanoro.country_data.moshi

import app.country.CountryData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import country.Country

/** A country on the wire is its ISO code (alpha2 when written; alpha2 or alpha3 when read). */
class CountryAdapter {

    @ToJson
    fun toJson(country: Country): String = country.alpha2

    @FromJson
    fun fromJson(code: String): Country = CountryData.findCountry(code)
}
