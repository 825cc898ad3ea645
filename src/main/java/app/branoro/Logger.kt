package app.branoro

import org.koin.core.logger.Level

/**
 * Logger Koin main class
 */
abstract class Logger(val level: Level) {

    fun debug(msg: String) = logIfEnabled(Level.DEBUG, msg)

    fun logIfEnabled(lvl: Level, msg: String) {
        if (isEnabledFor(lvl)) display(lvl, msg)
    }

    /**
     * Compares by Koin level order. With INFO, DEBUG is dropped and ERROR passes.
     */
    fun isEnabledFor(lvl: Level): Boolean =
        level <= lvl

    /**
     * Lazy logger
     */
    inline fun logLazy(lvl: Level, msg: () -> String) {
        // msg() is only evaluated when the level is enabled.
        if (isEnabledFor(lvl)) logIfEnabled(lvl, msg())
    }

    /**
     * Display given message at given level
     */
    abstract fun display(level: Level, msg: String)
}
