package nu.veldezo.move.core.feature.profile.email_verification

import androidx.lifecycle.viewModelScope
import app.sportid.SportId
import base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Takes no constructor parameters, so the default viewModels() factory can create it.
 */
class EmailVerificationViewModel : BaseViewModel() {

    /**
     * Asks SportID to send the verification mail to [email] again. loadingEvent tells the screen
     * whether it was sent; a failed call shows its error as every call does.
     */
    fun resendVerification(email: String) {
        viewModelScope.launch {
            startLoading()
            loadingEvent.value = SportId.resendVerification(email) != null
            stopLoading()
        }
    }
}
