/*
 * Stores a duration in one Long: the low bit marks the unit and shr 1 recovers the amount. plus
 * merges two raw values and hands mixed units to addFractional. The query methods unpack the bit
 * to give a sign, a sub-second part or a value in another unit, and infinite values pass through
 * plus unchanged.
 */
package app.time

import androidx.lifecycle.r_2
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

// Raw duration values keep their unit in the lowest bit: 0 for nanoseconds, 1 for milliseconds.
object Duration2 {
    val ZERO_INT: Int = 0
    val INFINITE: Long = r_2.J(4611686018427387903L)
    val NEG_INFINITE: Long = r_2.J(-4611686018427387903L)

    /**
     * Adds whole milliseconds to a nanosecond count and carries full milliseconds out of nanos.
     * For example, (2, 1500000) gives totalMillis 3 and, being in range, returns 3500000 shl 1 =
     * 7000000, a nanosecond raw value.
     */
    fun addFractional(millis: Long, nanos: Long): Long {
        val nanosInMilli = 1000000L
        val totalMillis = millis + (nanos / nanosInMilli)
        if (totalMillis in -4611686018426L..4611686018426L) {
            return ((totalMillis * nanosInMilli) + (nanos - ((nanos / nanosInMilli) * nanosInMilli))) shl 1
        }
        // Out of range, the millisecond total is clamped and the leftover nanoseconds are dropped.
        return r_2.J(totalMillis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }

    // Compares a raw duration with zero.
    fun signum(rawValue: Long): Int {
        // Negative raw values give -1, zero gives 0 and any other value gives 1.
        val compareBits = rawValue xor 0L
        if (compareBits >= 0 && (compareBits.toInt() and 1) != 0) {
            val unitDiff = (rawValue.toInt() and 1) - (0L.toInt() and 1)
            return if (rawValue < 0) -unitDiff else unitDiff
        }
        if (rawValue < 0) {
            return -1
        }
        if (rawValue != 0L) {
            return 1
        }
        return 0
    }

    /**
     * Infinite values give 0. A millisecond amount of 1234 gives 234000000, and a nanosecond
     * amount of 2500000000 gives 500000000.
     */
    fun getNanosecondsComponent(rawValue: Long): Int {
        if (isInfinite(rawValue)) {
            return 0
        }
        val isMillis = if ((rawValue.toInt() and 1) != 0) 1 else 0
        val value = rawValue shr 1
        if (isMillis != 0) {
            return (value % 1000 * 1000000).toInt()
        } else {
            return (value % 1000000000).toInt()
        }
    }

    fun isInfinite(rawValue: Long): Boolean {
        return rawValue == INFINITE || rawValue == NEG_INFINITE
    }

    fun plus(rawValue: Long, other: Long): Long {
        if (isInfinite(rawValue)) {
            if (isInfinite(other) && (other xor rawValue) < 0) {
                throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
            }
            return rawValue
        } else if (isInfinite(other)) {
            return other
        } else {
            val unitBit = rawValue.toInt() and 1
            val otherUnitBit = other.toInt() and 1
            // With equal units the amounts are added directly. For example, nanosecond raw values
            // 2000 and 4000 give 1000 + 2000 = 3000, returned as 6000; sums outside the checked
            // ranges go to r_2.J.
            if (unitBit == otherUnitBit) {
                val sum = (rawValue shr 1) + (other shr 1)
                if (unitBit == 0) {
                    if (sum in -4611686018426999999L..4611686018426999999L) {
                        return sum shl 1
                    }
                    return r_2.J(sum / 1000000)
                }
                if (sum in -4611686018426L..4611686018426L) {
                    return (sum * 1000000) shl 1
                }
                return r_2.J(sum.coerceIn(-4611686018427387903L, 4611686018427387903L))
            } else if (unitBit == 1) {
                return addFractional(rawValue shr 1, other shr 1)
            } else {
                return addFractional(other shr 1, rawValue shr 1)
            }
        }
    }

    fun toLongUnit(rawValue: Long, unit: DurationUnit): Long {
        if (rawValue == INFINITE) {
            return Long.MAX_VALUE
        }
        if (rawValue == NEG_INFINITE) {
            return Long.MIN_VALUE
        }
        val value = rawValue shr 1
        val sourceUnit = if ((rawValue.toInt() and 1) != 0) DurationUnit.MILLISECONDS else DurationUnit.NANOSECONDS
        // TimeUnit.convert truncates toward zero and saturates on overflow, so 3000000 nanoseconds
        // become 3 milliseconds.
        return unit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }
}
