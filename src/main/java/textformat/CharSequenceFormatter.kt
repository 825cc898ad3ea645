package textformat

import android.text.SpannableStringBuilder

/**
 * String.format for text with spans: fills "%s" and "%1$s"-style placeholders with the arguments
 * and keeps the spans of the format and of each argument (the register form's links).
 */
object CharSequenceFormatter {
    private val placeholder = Regex("%(\\d+\\$)?s")

    fun format(format: CharSequence, vararg args: CharSequence): CharSequence {
        val result = SpannableStringBuilder(format)
        var next = 0
        // From the end, so that each replacement leaves the earlier matches' positions valid.
        val matches = placeholder.findAll(format).toList()
        val indexes = matches.map { match -> match.groupValues[1].dropLast(1).toIntOrNull()?.minus(1) ?: next++ }
        for (i in matches.indices.reversed()) {
            result.replace(matches[i].range.first, matches[i].range.last + 1, args[indexes[i]])
        }
        return result
    }
}

/** [CharSequenceFormatter.format] with this text as the format. */
fun CharSequence.createWithFormatArgs(vararg args: CharSequence): CharSequence =
    CharSequenceFormatter.format(this, *args)
