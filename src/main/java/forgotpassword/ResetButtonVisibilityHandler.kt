/*
 * Swaps the reset button and its progress indicator by loading state: false shows the button and
 * hides progress, true does the reverse; GONE also frees their layout space.
 */
package forgotpassword

import android.view.View
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment

class ResetButtonVisibilityHandler(private val fragment: MaterialForgotPasswordFragment) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        fragment.binding.resetButton.visibility = if (!loading) View.VISIBLE else View.GONE
        fragment.binding.resetProgress.visibility = if (!loading) View.GONE else View.VISIBLE
    }
}
