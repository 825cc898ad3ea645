/*
 * Sorts countries by the natural ordering of their name values.
 */
package app.country

import country.Country
import java.util.Comparator

class CountryComparator : Comparator<Country> {

    override fun compare(country: Country, other: Country): Int {
        return compareValues(country.name, other.name)
    }
}
