package app.register.bindings

import app.sportid.displayCountry
import country.Country
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * Shows the chosen nationality's name in the nationality field; none chosen leaves it empty.
 */
class VeldezoCountryListener(val owner: VeldezoRegisterFragment) :
    (Country?) -> Unit {
    override fun invoke(value: Country?) {
        owner.binding.nationality.setText(value?.displayCountry)
    }
}
