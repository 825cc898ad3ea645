package app.time

/**
 * Adds ordering to TimeSourceMark so marks can be compared.
 */
interface TimeMark : TimeSourceMark, Comparable<TimeMark>
