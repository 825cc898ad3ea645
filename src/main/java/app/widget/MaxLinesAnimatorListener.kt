/*
 * Applies the stored line limit to the TextView only when an animation ends, so the limit takes
 * effect after the animation rather than during it.
 */
package app.widget

import android.animation.Animator
import android.widget.TextView

class MaxLinesAnimatorListener(
    val textView: TextView,
    val maxLines: Int
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        textView.maxLines = maxLines
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
