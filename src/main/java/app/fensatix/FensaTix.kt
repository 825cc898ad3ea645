/*
 * A process-wide switch and registry. When enabled, recordCrash remembers the object in a weak set
 * that isShielded checks, so entries vanish once the object is otherwise unreachable.
 */
package app.fensatix

import com.facebook.internal.instrument.InstrumentData
import diagnostics.Logger
import sdk.UserSettings
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap<Any>(WeakHashMap())

    @JvmStatic
    fun recordCrash(o: Any, t: Throwable?) {
        if (!enabled) return
        shieldedObjects.add(o)

        // Shielding happens even when crash reporting is off; this setting gates only the logging
        // and the InstrumentData report.
        if (UserSettings.isCrashReportingEnabled()) {
            Logger.log(t)
            InstrumentData(t, InstrumentData.Type.FensaTix).c()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean = o in shieldedObjects
}
