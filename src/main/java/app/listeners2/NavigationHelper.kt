@file:JvmName("NavigationHelper")

package app.listeners2

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates by [directions] only when the current destination has that action and is not already
 * its target, so a repeated tap neither throws nor stacks a second copy of the screen.
 */
@JvmName("navigate")
fun NavController.navigateSafe(directions: NavDirections) {
    val current = currentDestination ?: return
    val action = current.getAction(directions.actionId) ?: return
    if (current.id != action.destinationId) {
        navigate(directions)
    }
}

/** As above, for an action named by its id, with [bundle] as the destination's arguments. */
@JvmName("navigate")
fun NavController.navigateSafe(@IdRes resId: Int, bundle: Bundle? = null) {
    val current = currentDestination ?: return
    val action = current.getAction(resId) ?: return
    if (current.id != action.destinationId) {
        navigate(resId, bundle)
    }
}
