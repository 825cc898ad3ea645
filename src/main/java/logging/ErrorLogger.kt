package logging

import nu.veldezo.shared.data.model.NetworkError
import timber.log.Timber

/**
 * Reports a failed call that its screen does not handle itself: logs it and hands it to the
 * activity's network-error snackbar.
 */
object ErrorLogger {

    fun report(error: NetworkError) {
        Timber.w("Network error %d: %s", error.code, error.errorTitle)
        error.show()
    }
}
