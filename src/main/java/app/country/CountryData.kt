/*
 * Holds country lookup tables that must be assigned from outside before use. Lookups call
 * checkInitialized, which throws CountryDataException if the currency map or the country list is
 * unset. Unknown codes fall back to the world entry or to a regex that matches anything.
 */
package app.country

import country.Country
import nl.quanoro.country_data.exception.CountryDataException
import nl.quanoro.country_data.model.Continent
import nl.quanoro.country_data.model.Currency
import nl.quanoro.country_data.model.PostalCodeValidation
import nu.veldezo.move.blijvansport.R

object CountryData {

    lateinit var countryMap: Map<String, Currency>
    lateinit var countryList: List<Country>
    lateinit var postalCodeValidationList: Map<String, PostalCodeValidation>

    val world = Country(
        "World",
        "xx",
        "xxx",
        Continent.UNIVERSE,
        R.drawable.flag_globe
    )

    fun checkInitialized() {
        if (!::countryMap.isInitialized || !::countryList.isInitialized)
            throw CountryDataException()
    }

    fun findCountry(code: String): Country {
        checkInitialized()
        // The first country whose alpha2 or alpha3 equals code, ignoring case, wins.
        return countryList.find {
            it.alpha2.equals(
                code,
                ignoreCase = true
            ) || it.alpha3.equals(code, ignoreCase = true)
        }
            ?: world
    }

    fun getPostalCodeRegex(code: String): String {
        checkInitialized()
        // This lookup is case-sensitive, unlike findCountry.
        return postalCodeValidationList[code]?.regex ?: ".*"
    }
}
