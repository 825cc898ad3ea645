package main

import android.view.MenuItem
import androidx.core.splashscreen.SplashScreen
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import nu.veldezo.move.core.feature.main.MainActivity

/**
 * Keeps the splash screen up until the start-up version check is done, and opens the destination
 * of a selected bottom-navigation tab.
 */
class MainActivityCallback(private val activity: MainActivity) :
    SplashScreen.KeepOnScreenCondition, NavigationBarView.OnItemSelectedListener {

    override fun shouldKeepOnScreen(): Boolean = activity.viewModel.isFirstLoad

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, activity.navController)
}
