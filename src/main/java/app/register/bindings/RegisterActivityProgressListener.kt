/*
 * Dismisses whatever ageError currently holds and ignores the Int? it receives, so every value
 * acts alike.
 */
package app.register.bindings

import nu.veldezo.sportid.register.RegisterActivity
import app.sportid.dismiss

class RegisterActivityProgressListener(val activity: RegisterActivity) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        activity.ageError.value.dismiss()
    }
}
