/*
 * Converts the date picker's confirmed selection, a pair of Long values, into a Kotlin pair of
 * LocalDate values and passes it to the wrapped callback.
 */
package app.filter

import app.time.toLocalDate
import java.time.LocalDate
import androidx.core.util.Pair as AndroidPair

class DateRangeCallback(private val callback: (Pair<LocalDate, LocalDate>) -> Unit) :
    (AndroidPair<Long, Long>) -> Unit {
    override fun invoke(result: AndroidPair<Long, Long>) {
        val dateRange = Pair(
            first = result.first.toLocalDate(),
            second = result.second.toLocalDate()
        )
        callback(dateRange)
    }
}
