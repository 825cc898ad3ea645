package inputs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.get
import nu.veldezo.move.core.components.MoveBottomNavigationView

/**
 * Ends the fade-out of the previously selected tab: moves the cradle under the tab of
 * [destinationId] and starts [contentAnimator], which fades that tab's icon in.
 */
class NavigationAnimatorListener(
    private val contentAnimator: ValueAnimator,
    private val view: MoveBottomNavigationView,
    private val destinationId: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val items = view.getChildAt(0) as ViewGroup
        val cradle = view.cradleState
        // The faded-out tab shows again, now without the cradle.
        items[cradle.selectedIndex].alpha = 1f
        cradle.selectedIndex = view.indexOfItem(destinationId)
        view.background.invalidateSelf()
        contentAnimator.start()
    }
}
