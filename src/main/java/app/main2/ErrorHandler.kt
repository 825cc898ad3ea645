package app.main2

import android.app.Application
import android.content.pm.ApplicationInfo
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * RxJava's global error handler. An error that no subscriber could take (wrapped in
 * UndeliverableException) is logged; in a debuggable build it also goes to the thread's uncaught
 * exception handler, so that it is not missed while developing.
 */
class ErrorHandler(private val application: Application) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        val cause = if (error is UndeliverableException && error.cause != null) error.cause!! else error
        Timber.e(cause)
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, cause)
        }
    }
}
