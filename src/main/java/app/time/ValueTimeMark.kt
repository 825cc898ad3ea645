/*
 * Wraps one Long reading and measures its gap to another mark as a raw Duration2 value. compareTo
 * takes the sign of elapsedSince. equals and hashCode both use only reading, so equal marks also
 * compare as 0, and a mark of any other TimeMark type is rejected with IllegalArgumentException.
 */
package app.time

import androidx.lifecycle.r_2
import kotlin.time.DurationUnit

class ValueTimeMark(val reading: Long) : TimeMark {

    override fun compareTo(other: TimeMark): Int {
        return Duration2.signum(elapsedSince(other))
    }

    override fun equals(other: Any?): Boolean {
        if (other is ValueTimeMark) {
            if (reading == other.reading) {
                return true
            }
            return false
        }
        return false
    }

    fun elapsedSince(other: TimeMark): Long {
        val current: Long = reading
        if (other !is ValueTimeMark) {
            throw IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: " + this + " and " + other)
        }
        val otherReading: Long = other.reading
        // Infinite readings saturate the difference.
        if (((otherReading - 1) or 1) == Long.MAX_VALUE) {
            if (current == otherReading) {
                return 0L
            }
            val otherDuration: Long = r_2.a0(otherReading, DurationUnit.DAYS)
            // Negates the amount bits of the other mark's duration and keeps its low unit bit.
            return (-(otherDuration shr 1) shl 1) + (otherDuration.toInt() and 1)
        } else if (((1 or (current - 1)) == Long.MAX_VALUE)) {
            return r_2.a0(current, DurationUnit.DAYS)
        } else {
            val difference = current - otherReading
            // On overflow, subtract millisecond and nanosecond parts separately.
            if (((difference xor current) and (difference xor otherReading).inv()) < 0) {
                // For example, 9e18 minus -1e18 overflows, so it splits into millisecond parts
                // 9000000000000 and -1000000000000, giving a difference of 10000000000000
                // milliseconds plus 0 nanoseconds.
                val nanosInMilli = 1000000L
                val currentMillis = current / nanosInMilli
                val otherMillis = otherReading / nanosInMilli
                val millisDiff = currentMillis - otherMillis
                val currentNanos = current % nanosInMilli
                val otherNanos = otherReading % nanosInMilli
                val nanosDiff = currentNanos - otherNanos
                val millisDuration: Long = r_2.a0(millisDiff, DurationUnit.MILLISECONDS)
                val nanosDuration: Long = r_2.a0(nanosDiff, DurationUnit.NANOSECONDS)
                return Duration2.plus(millisDuration, nanosDuration)
            } else {
                return r_2.a0(difference, DurationUnit.NANOSECONDS)
            }
        }
    }

    override fun hashCode(): Int {
        return reading.hashCode()
    }

    override fun toString(): String {
        return "ValueTimeMark(reading=" + reading + ')'
    }
}
