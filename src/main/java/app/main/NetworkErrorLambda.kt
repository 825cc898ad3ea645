/*
 * Callback that turns a network error into a message and shows it in the activity's error view.
 */
package app.main

import nu.veldezo.move.core.feature.main.MainActivity
import nu.veldezo.shared.data.model.NetworkError

class NetworkErrorLambda(private val activity: MainActivity) : Function1<NetworkError, Unit> {

    override fun invoke(error: NetworkError) {
        // An error that yields no message is ignored, and the error view stays as it was.
        error.errorMessage(activity)?.let { message ->
            activity.errorView.apply {
                showMessage(message)
                show()
            }
        }
    }
}
