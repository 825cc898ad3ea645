package logging

import timber.log.Timber

/** The app's log calls, written through Timber (see [LogTree]). */
object Logger {

    fun log(message: String) = Timber.i(message)

    fun log(t: Throwable) = Timber.w(t)

    fun debug(message: String) = Timber.d(message)

    fun error(t: Throwable) = Timber.e(t)

    fun logException(t: Throwable) = Timber.e(t)
}
