/*
 * Supplies the calling thread's own random generator, fetched anew on every access.
 */
package app.random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : app.random.RandomProvider() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
