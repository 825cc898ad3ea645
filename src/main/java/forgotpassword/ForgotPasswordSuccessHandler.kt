/*
 * Runs once a forgot-password request completes: it notifies analytics, opens a success modal with
 * the confirmation title and description resources plus the activity's customization, and then
 * closes the forgot-password screen.
 */
package forgotpassword

import android.content.Intent
import java.io.Serializable
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity

class ForgotPasswordSuccessHandler(private val activity: ForgotPasswordActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.analytics.value.decreaseReqStartCount()
        val title: Int? = R.string.forgot_password_confirmation_title
        val description: Int? = R.string.forgot_password_confirmation_description
        val customization = activity.customization.value
        val intent = Intent(activity, SuccessModalActivity::class.java)
        // Casting null to Serializable picks one putExtra overload, because a bare null matches
        // several; the "icon" key is still written, with no value.
        intent.putExtra("icon", null as Serializable?)
        intent.putExtra("title", title)
        intent.putExtra("description", description)
        intent.putExtra("close_automatically", true)
        intent.putExtra("extra_customization", customization)
        activity.startActivity(intent)
        // Finishing right after starting the modal removes this screen from the back stack, so
        // leaving the modal does not return to the form.
        activity.finish()
    }
}
