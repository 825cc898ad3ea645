/*
 * Returns whatever Random the owned RandomStorage holds, fetched anew on every access.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomProvider : RandomProvider() {

    private val storage = RandomStorage()

    override val random: Random
        get() = storage.get()
}
