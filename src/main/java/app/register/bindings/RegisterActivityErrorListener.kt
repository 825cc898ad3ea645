package app.register.bindings

import nu.veldezo.sportid.register.RegisterActivity

class RegisterActivityErrorListener(val activity: RegisterActivity) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        activity.termsError.value.d()
    }
}
