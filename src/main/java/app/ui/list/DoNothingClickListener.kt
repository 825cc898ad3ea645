/*
 * A single shared zero-argument callback whose invocation does nothing.
 */
package app.ui.list

object DoNothingClickListener : () -> Unit {
    override fun invoke() = Unit
}
