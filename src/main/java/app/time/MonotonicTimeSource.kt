/*
 * Holds a System.nanoTime() reading taken when the object is first initialized.
 */
package app.time

object MonotonicTimeSource {
    val ZERO_INT: Int = 0
    val startTime: Long = System.nanoTime()

    override fun toString(): String {
        return "TimeSource(System.nanoTime())"
    }
}
