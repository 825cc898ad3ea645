package nu.veldezo.shared.data.network

/** Outcome of a network call held by a resource. */
enum class Status {
    SUCCESS,
    ERROR,
}
