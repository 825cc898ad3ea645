/*
 * Keeps the page count and the selected index as state that only its setters change; each setter
 * calls invalidate, and onDraw lays every dot out again from that state.
 */
package tour

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots under a pager: one per page ([setCount]), the selected page's dot filled in the
 * selected colour ([setSelection]), the others grey.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Converts the dp sizes used in onDraw to pixels.
     */
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var count = 0
        private set
    var selection = 0
        private set

    var selectedColor = Color.parseColor("#1B6EF3")
    var unselectedColor = Color.parseColor("#C4C4C4")

    fun setCount(count: Int) {
        this.count = count
        // Pulls the selection back into 0..count-1; at count 0 the upper bound is held at 0, so
        // coerceIn never gets an empty range.
        selection = selection.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val radius = 4 * density
        val spacing = 16 * density
        // Centres the row: with count 3 and a 16dp spacing, the dot centres fall at width/2 -
        // 16dp, width/2 and width/2 + 16dp.
        val start = (width - (count - 1) * spacing) / 2
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(start + i * spacing, height / 2f, radius, paint)
        }
    }
}
