/*
 * Shows the selected gender's translatedName in the gender text field, overwriting whatever was
 * there.
 */
package app.register.bindings

import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialGenderTextListener(val fragment: MaterialRegisterFragment) :
    (Gender) -> Unit {
    override fun invoke(value: Gender) {
        fragment.binding.genderText.setText(value.translatedName)
    }
}
