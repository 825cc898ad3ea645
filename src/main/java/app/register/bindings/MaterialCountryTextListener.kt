/*
 * Writes the chosen country's displayCountry2 into the country text view, replacing the previous
 * text each time.
 */
package app.register.bindings

import country.Country
import app.sportid.displayCountry2
import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialCountryTextListener(val fragment: MaterialRegisterFragment) :
    (Country) -> Unit {
    override fun invoke(value: Country) {
        fragment.binding.countryText.text = value.displayCountry2
    }
}
