/*
 * Hosts the app's main screen, whose bottom navigation bar drives a navigation controller. In
 * onCreate the menu is trimmed to the enabled features, and the first remaining item becomes the
 * start destination of the navigation graph. It also wires the force-update overlay and observes
 * network errors, the view model's loading flag and the profile. Destination listeners and the
 * global currentActivity are set in onResume and cleared in onPause, so both apply only while the
 * activity is in the foreground. Logout is passed straight to the view model.
 */
package nu.veldezo.move.core.feature.main

import analytics.events.AnalyticsSink
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import databinding.ActivityMainBinding
import errors.ErrorEvents
import app.global.EnabledFeatures
import javax.inject.Inject
import main.BaseActivity
import main.DestinationListener
import app.main.ForceUpdateOverlayLambda
import main.MainActivityCallback
import app.main.NetworkErrorLambda
import app.main.UserReportLambda
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.global.Feature
import session.LogoutHandler
import state.currentActivity
import app.widget.Snackbar as MoveSnackbar

class MainActivity : BaseActivity(), LogoutHandler {

    /**
     * Inflated once and reused by setContentView; the unsynchronised lazy relies on access from
     * the main thread only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * The cast throws if no fragment is found, so this must not be read before setContentView has
     * inflated the layout that holds navHost.
     */
    val navController by lazy(LazyThreadSafetyMode.NONE) {
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
    }
    val viewModel by viewModels<MainViewModel>()

    @Inject
    lateinit var bridge: AnalyticsSink

    private val navListener = DestinationListener(this)

    /**
     * Built on first access only, and then reused. Clearing the anchor first leaves this snackbar
     * as its only child.
     */
    val errorView by lazy {
        val anchor = findViewById<ViewGroup>(R.id.snackbarAnchor)
        anchor.removeAllViews()

        val snackbar = MoveSnackbar.Factory.create(anchor)
        val title = snackbar.parent.context.getString(R.string.general_oops)
        snackbar.binding.titleTextView.isVisible = true
        snackbar.binding.titleTextView.text = title
        snackbar.setIcon()

        // Tints the secondary action icon with the error colour.
        snackbar.binding.secondaryAction.setColorFilter(
            ContextCompat.getColor(
                snackbar.parent.context,
                R.color.move_error_color
            )
        )
        snackbar.autoHide = true

        snackbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Force portrait mode
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The splash screen stays visible for as long as the callback reports true.
        installSplashScreen().setKeepOnScreenCondition(MainActivityCallback(this))
        setContentView(binding.root)

        binding.bottomNav.apply {

            // Items are removed before the graph is built, so menu.getItem(0) is the first enabled
            // tab. For example, with Timeline disabled and Activities enabled, activities becomes
            // the start destination.
            if (!EnabledFeatures.isEnabled(Feature.Timeline))
                removeMenuItem(R.id.timeline)

            if (!EnabledFeatures.isEnabled(Feature.Activities))
                removeMenuItem(R.id.activities)

            if (!EnabledFeatures.isEnabled(Feature.Challenges))
                removeMenuItem(R.id.challenges)

            if (!EnabledFeatures.isEnabled(Feature.SportBuddies))
                removeMenuItem(R.id.buddies)

            if (!EnabledFeatures.isEnabled(Feature.Profile))
                removeMenuItem(R.id.profile)

            // When every item has been removed, no graph is inflated or assigned.
            if (menu.hasVisibleItems()) {

                // Set navigation graph
                val graph = navController.navInflater.inflate(R.xml.main_nav_graph)
                // The menu item id is used directly as a destination id, so menu ids must match
                // destination ids in main_nav_graph.
                graph.setStartDestination(menu.getItem(0).itemId)
                navController.graph = graph
            }

            // Set listener for navigation
            setupWithNavController(navController)
        }

        // Set after setupWithNavController, so it replaces the item-selected listener that call
        // installed.
        binding.bottomNav.setOnItemSelectedListener(MainActivityCallback(this))
        // An empty handler makes reselecting the current tab do nothing.
        binding.bottomNav.setOnItemReselectedListener { }

        binding.forceUpdateoverlay.apply {
            closeButton.setOnClickListener {
                finish()
            }
            playStoreButton.setOnClickListener {
                // Opens this app's own store listing, built from its package name.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        }

        // Bound to this activity's lifecycle, so updates arrive only while it is started.
        ErrorEvents.networkError.observe(this, NetworkErrorLambda(this))

        viewModel.loading.observe(this, ForceUpdateOverlayLambda(this))

        viewModel.profile.observe(this, UserReportLambda)
    }

    override suspend fun logout(softLogout: Boolean) {
        viewModel.logout(softLogout)
    }

    override fun onPause() {
        super.onPause()
        // Cleared here and set again in onResume, so currentActivity refers to this instance only
        // while it is resumed. Each listener removed here is added back in onResume.
        currentActivity = null
        navController.removeOnDestinationChangedListener(binding.bottomNav)
        navController.removeOnDestinationChangedListener(navListener)
    }

    override fun onResume() {
        super.onResume()
        currentActivity = this
        navController.addOnDestinationChangedListener(binding.bottomNav)
        navController.addOnDestinationChangedListener(navListener)
    }
}
