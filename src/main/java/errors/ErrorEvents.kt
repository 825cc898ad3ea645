package errors

import app.livedata.SingleLiveEvent
import nu.veldezo.shared.data.model.NetworkError

/** The network errors to show: NetworkError.show() posts here, the activities observe it. */
object ErrorEvents {

    val networkError = SingleLiveEvent<NetworkError>()
}
