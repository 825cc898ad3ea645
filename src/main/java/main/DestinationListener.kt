/*
 * Sends the name of each screen the user reaches to MainActivity's bridge.
 */
package main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import nu.veldezo.move.core.feature.main.MainActivity

/**
 * Reports every screen the user navigates to, by its class name, to the activity's analytics.
 */
class DestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Fragment and dialog destinations report the class they show; any other destination falls
        // back to its displayName.
        val screenClass = when (destination) {
            is FragmentNavigator.Destination -> destination.className
            is DialogFragmentNavigator.Destination -> destination.className
            else -> destination.displayName
        }
        // Only the part after the last dot is sent: nu.app.HomeFragment becomes HomeFragment, and
        // a string with no dot is sent whole.
        activity.bridge.trackScreen(screenClass.substringAfterLast('.'))
    }
}
