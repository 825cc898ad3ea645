package app.crash

import anr.CrashReportSaveCallback
import anr.InstrumentDataComparator
import com.facebook.internal.instrument.InstrumentData
import errors.Logger
import listeners.CrashFileFilter
import listeners.DeviceStateUtils
import org.json.JSONArray
import utils.AndroidUtils

/**
 * Records a crash report for uncaught exceptions whose stack trace (or that of a cause)
 * contains a matching element, then hands the exception to the previous handler.
 */
class CrashReporter(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    /**
     * Exposes the uploader statically, so uploadCrashReports can run without a CrashReporter
     * instance.
     */
    companion object CrashReportUploader {
        var installedHandler: CrashReporter? = null

        fun uploadCrashReports() {
            // When uploads are blocked, nothing is read from the crash directory.
            if (DeviceStateUtils.isUploadBlocked())
                return

            // A missing directory yields no files, so an empty array is still saved.
            val crashFiles = AndroidUtils.getCrashDirectory()?.listFiles(CrashFileFilter(1)) ?: emptyArray()
            val crashReports = crashFiles
                .map { InstrumentData(it) }
                .filter(InstrumentData::b)
                .sortedWith(InstrumentDataComparator(1))

            // Send at most the first five reports
            val reportsJson = JSONArray()
            // Example: with 8 reports, indices 0 to 4 are sent, but the callback still receives
            // all 8.
            for (i in 0 until Math.min(crashReports.size, 5)) {
                reportsJson.put(crashReports[i])
            }

            AndroidUtils.saveJsonArray("crash_reports", reportsJson, CrashReportSaveCallback(crashReports, 1))
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Walk the cause chain, stopping at a cause that refers to itself
        var previous: Throwable? = null
        var current: Throwable? = e
        var isMatching = false
        // Stops at the end of the chain, or when a cause is the same object as the one before it.
        while (current != null && current !== previous) {
            if (current.stackTrace.any { AndroidUtils.isAppElement(it) }) {
                isMatching = true
                break
            }
            previous = current
            current = current.cause
        }

        if (isMatching) {
            Logger.logException(e)
            // The report is built from the outermost exception, even when only a cause matched.
            InstrumentData(e, InstrumentData.Type.CrashReport).c()
        }

        // Call the default exception handler as well
        defaultHandler?.uncaughtException(t, e)
    }
}
