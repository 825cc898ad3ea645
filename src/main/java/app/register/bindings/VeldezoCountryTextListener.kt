/*
 * Writes the chosen country's displayCountry2 into the country text view, replacing the previous
 * text each time.
 */
package app.register.bindings

import country.Country
import app.sportid.displayCountry2
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoCountryTextListener(val fragment: VeldezoRegisterFragment) :
    (Country) -> Unit {
    override fun invoke(value: Country) {
        fragment.binding.countryText.text = value.displayCountry2
    }
}
