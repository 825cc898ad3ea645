package app.register.bindings

import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * Shows the chosen gender's translated name in the gender field; none chosen leaves it empty.
 */
class VeldezoGenderListener(val owner: VeldezoRegisterFragment) :
    (Gender?) -> Unit {
    override fun invoke(value: Gender?) {
        owner.binding.gender.setText(value?.let { owner.getString(it.translatedName) })
    }
}
