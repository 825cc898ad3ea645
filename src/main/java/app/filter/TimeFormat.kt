package app.filter

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The time in the device locale's style, e.g. 15:00 or 3:00 PM for SHORT. */
internal fun LocalTime.format(style: FormatStyle): String = DateTimeFormatter.ofLocalizedTime(style).format(this)
