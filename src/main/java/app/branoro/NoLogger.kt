/*
 * A Logger at Level.NONE whose display discards whatever reaches it.
 */
package app.branoro

import org.koin.core.logger.Level

/**
 * Empty logger
 */
class NoLogger : Logger(Level.NONE) {
    override fun display(level: Level, msg: String) {}
}
