package app.network

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/** Generic class to hold a value along with its loading status */
data class Resource<out T>(val status: Status, val data: T? = null, val error: NetworkError? = null, val message: String? = null)
