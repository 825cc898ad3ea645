/*
 * Sets the typeface on the paint both when drawing and when measuring, so spanned text is laid out
 * with the same font it is drawn in. A null typeface leaves the paint unchanged.
 */
package app.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Change the font of a section of a [Spannable]
 */
class TypefaceSpan(val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        typeface?.let {
            ds.typeface = it
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        typeface?.let {
            paint.typeface = it
        }
    }
}
