/*
 * Adds ordering between marks on top of the library TimeMark contract.
 */
package app.time

import kotlin.time.TimeMark as TimeSourceMark

interface TimeMark : TimeSourceMark, Comparable<TimeMark>
