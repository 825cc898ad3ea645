/*
 * Builds InstrumentData from each file the filter accepts in the report directory, keeps those
 * passing its check, sorts them and sends up to five as one JSON batch under "anr_reports".
 * Nothing runs when the class is shielded or reporting is disabled, and any throwable is recorded
 * against this class instead of reaching the caller.
 */
package anr

import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import app.core.AndroidUtils
import app.fensatix.FensaTix
import listeners.DeviceStateUtils
import listeners.ReportFileFilter

internal object AnrReportSender {
    private val sending = AtomicBoolean(false)

    fun sendReports() {
        if (FensaTix.isShielded(AnrReportSender::class.java)) return
        try {
            if (DeviceStateUtils.isReportingDisabled()) return
            val reportDirectory = AndroidUtils.getReportDirectory()

            // A missing directory gives an empty array, so an empty batch is sent rather than the
            // call failing.
            val files = reportDirectory?.listFiles(ReportFileFilter(2))
                ?: emptyArray()
            val reports = files
                .map { InstrumentData(it) }
                .filter { it.b() }
                .sortedWith(ReportComparator(0))

            // At most five reports are sent per batch
            val results = JSONArray()
            for (i in 0 until minOf(reports.size, 5))
                results.put(reports[i])

            // The callback gets the full sorted list, not only the five put into the batch.
            AndroidUtils.sendReports("anr_reports", results, ReportCallback(reports, 0))
        } catch (e: Throwable) {
            FensaTix.recordCrash(AnrReportSender::class.java, e)
        }

    }

}
