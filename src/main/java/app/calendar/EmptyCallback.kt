package app.calendar

/**
 * Shared no-op callback (the profile's recent sessions have no next page to load).
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
