package app.register.bindings

import nu.veldezo.sportid.register.RegisterActivity

class RegisterActivityProgressListener(val activity: RegisterActivity) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        activity.ageError.value.d()
    }
}
