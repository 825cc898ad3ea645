package nu.veldezo.shared.analytics

object Analytics {
    /**
     * The analytics services an event is sent to.
     */
    enum class Provider {
        FIREBASE,
    }
}
