/*
 * Callback that shows or hides the main activity's force-update overlay to match the Boolean it
 * receives.
 */
package app.main

import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.main.MainActivity

class ForceUpdateOverlayLambda(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        activity.binding.forceUpdateoverlay.root.isVisible = show
    }
}
