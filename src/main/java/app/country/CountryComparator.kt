package app.country

import country.Country
import difficulty.DifficultyMapper
import java.util.Comparator

class CountryComparator<T> : Comparator<Country> {

    override fun compare(country: Country, other: Country): Int {
        // Orders by name alone, so countries with equal names compare as equal.
        return DifficultyMapper.compareValues(country.name, other.name)
    }
}
