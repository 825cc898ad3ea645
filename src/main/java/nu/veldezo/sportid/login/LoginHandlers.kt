package nu.veldezo.sportid.login

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.sportid.ParcelableOptionalInts
import nu.veldezo.move.blijvansport.R
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import result.RegisterResult
import sportid.state.ResetResult

/**
 * Ends the login screen once the login call ended well: RESULT_OK, with "extra_email" when the
 * account still has to verify its email address. A failed call shows its error.
 */
class ResetResultHandler(private val activity: LoginActivity) : (ResetResult) -> Unit {
    override fun invoke(result: ResetResult) {
        when (result) {
            is RegisterResult.Success -> activity.setResult(Activity.RESULT_OK)
            is RegisterResult.VerificationRequired ->
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_email", result.email))
            is RegisterResult.Failure -> {
                result.error?.show()
                return
            }
        }
        activity.finish()
    }
}

/** Tells the user that an account under 13 needs a parent's or guardian's permission. */
class AgePermissionHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(required: Boolean) {
        if (required) {
            activity.errorView.showMessage(activity.getString(R.string.register_age_condition_required))
            activity.errorView.show()
        }
    }
}

/** The login screen's back and forgot-password buttons. */
class LoginClickListener(private val fragment: Fragment, private val type: ButtonType) : View.OnClickListener {
    enum class ButtonType {
        BACK,
        FORGOT_PASSWORD,
    }

    override fun onClick(view: View) {
        when (type) {
            ButtonType.BACK -> fragment.requireActivity().onBackPressed()
            ButtonType.FORGOT_PASSWORD -> fragment.requestStartResetPasswordActivity()
        }
    }
}

/** Opens the forgot-password screen in the login screen's customization. */
fun Fragment.requestStartResetPasswordActivity() {
    startActivity(
        Intent(requireContext(), ForgotPasswordActivity::class.java)
            .putExtra("extra_customization", arguments?.getParcelable<ParcelableOptionalInts>("extra_customization"))
    )
}

/** While the login call runs, the progress indicator takes the login button's place. */
class LoadingHandler(private val fragment: MaterialLoginFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.loginButton.isInvisible = loading
        fragment.binding.loginButtonProgress.isVisible = loading
    }
}

/** Shows the email field's error (a string id), or clears it on null. */
class EmailErrorHandler(private val fragment: MaterialLoginFragment) : (Int?) -> Unit {
    override fun invoke(errorRes: Int?) {
        fragment.binding.emailInput.error = errorRes?.let { fragment.getString(it) }
    }
}

/** Shows the password field's error (a string id), or clears it on null. */
class PasswordErrorHandler(private val fragment: MaterialLoginFragment) : (Int?) -> Unit {
    override fun invoke(errorRes: Int?) {
        fragment.binding.passwordInput.error = errorRes?.let { fragment.getString(it) }
    }
}
