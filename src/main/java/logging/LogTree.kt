package logging

import timber.log.Timber

/**
 * The Timber tree planted at start-up: it writes every log call to logcat, tagged with the calling
 * class.
 */
class LogTree : Timber.DebugTree()
