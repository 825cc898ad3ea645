package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * Shows the chosen date of birth ("dd-MM-yyyy") in the date field.
 */
class VeldezoDateOfBirthListener(val owner: VeldezoRegisterFragment) :
    (String?) -> Unit {
    override fun invoke(value: String?) {
        owner.binding.dateOfBirth.setText(value)
    }
}
