/*
 * Turns this app's own not-responding process states into reports built from the main thread's
 * current stack. reportAnr scans the ActivityManager error-state list, keeps NOT_RESPONDING
 * entries whose uid matches this process, serialises the main looper thread's frames into a JSON
 * array string and passes it with the short message to InstrumentData. lastStackTrace persists
 * across calls, so a stack identical to the last reported one is skipped; a shielded class does
 * nothing and any throwable is recorded, not thrown.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import c4.ThreadPoolHelper
import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import app.core.AndroidUtils
import app.fensatix.FensaTix

internal object AnrWatchdog {
    private val handler: ThreadPoolHelper = ThreadPoolHelper(6)

    private val uid = Process.myUid()

    private var lastStackTrace: String = ""

    fun reportAnr(am: ActivityManager) {
        if (FensaTix.isShielded(AnrWatchdog::class.java)) return
        try {
            // A null list means no process is in an error state, so nothing is reported.
            val processes = am.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) continue
                if (process.uid != uid) continue
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = mainThread.stackTrace
                val array =
                    JSONArray().apply { stackTrace?.forEach { put(it.toString()) } }.toString()
                // Report each distinct main-thread stack only once
                if (array == lastStackTrace) continue
                if (!AndroidUtils.shouldReportThread(mainThread)) continue
                // Updated only after the thread check passes, so a stack rejected by
                // shouldReportThread can still be reported on a later call.
                lastStackTrace = array
                InstrumentData(process.shortMsg, array).c()
            }
        } catch (e: Throwable) {
            FensaTix.recordCrash(AnrWatchdog::class.java, e)
        }

    }


    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

}
