package app.calendar

/**
 * Shared no-op callback. Being private, it is usable only within this file.
 */
private object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
