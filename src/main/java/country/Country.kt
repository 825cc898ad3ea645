/*
 * Holds a country's codes, continent and flag resource, and names it in the default locale from
 * alpha2.
 */
package country

import java.util.Locale
import nl.quanoro.country_data.model.Continent

data class Country(
    val name: String,
    val alpha2: String,
    val alpha3: String,
    val continent: Continent,
    val flagResource: Int,
) {
    fun getDisplayCountry2(): String {
        return Locale("", alpha2).getDisplayCountry()
    }
}
