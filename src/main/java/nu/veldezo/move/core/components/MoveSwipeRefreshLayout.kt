/*
 * Swipe-to-refresh container that stops intercepting a gesture once the finger moves sideways
 * further than the system touch slop, so horizontally scrolling children keep that gesture. All
 * other events go through the normal SwipeRefreshLayout handling, with lastTouchX holding the x
 * position of the latest down event.
 */
package nu.veldezo.move.core.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class MoveSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    private var lastTouchX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Horizontal drags beyond the touch slop are not intercepted, so children can handle them.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        event.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> lastTouchX = x
                MotionEvent.ACTION_MOVE -> {
                    // For example, with an 8 px slop and a down event at x 100, a move to x 109
                    // gives 9 > 8 and is not intercepted.
                    if (abs(x - lastTouchX) > touchSlop) {
                        return false
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
