/*
 * Checks navigateSafe on a real NavController built over a two-screen graph with a bare Navigator.
 * The first call must move from list to detail. Repeating that action from detail, where it is not
 * defined, must neither throw nor navigate. An action whose target is the current screen must not
 * push a copy. The back stack is read after the first call and again at the end, proving that only
 * the first call changed it.
 */
package app.listeners2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationHelperTest {

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    // list (1) --toDetail--> detail (2); detail also has an action to itself
    private val nav = NavController(ApplicationProvider.getApplicationContext()).apply {
        val screens = ScreenNavigator()
        navigatorProvider.addNavigator(screens)
        // Setting graph navigates to the start destination, so the back stack already holds LIST
        // before any test call.
        graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(screens.createDestination().apply { id = LIST; putAction(TO_DETAIL, NavAction(DETAIL)) })
            addDestination(screens.createDestination().apply { id = DETAIL; putAction(TO_SELF, NavAction(DETAIL)) })
            setStartDestination(LIST)
        }
    }

    /**
     * The back stack also holds the graph's own entry. The graph's id is never set here, so it
     * stays 0 and is filtered out.
     */
    private fun backStack() = nav.currentBackStack.value.map { it.destination.id }.filter { it != 0 }

    @Test
    fun navigatesOnlyWhenTheCurrentDestinationHasTheActionAndIsNotItsTarget() {
        nav.navigateSafe(ActionOnlyNavDirections(TO_DETAIL))
        assertEquals(listOf(LIST, DETAIL), backStack())

        // a second tap: the detail screen has no such action, nothing happens (no exception)
        nav.navigateSafe(ActionOnlyNavDirections(TO_DETAIL))
        // an action whose target is the current screen does not stack a copy
        nav.navigateSafe(ActionOnlyNavDirections(TO_SELF))
        // Still two entries: neither the repeated TO_DETAIL call nor TO_SELF changed the stack.
        assertEquals(listOf(LIST, DETAIL), backStack())
    }

    private companion object {
        /**
         * Every id is non-zero, so backStack() never filters a screen out along with the graph's
         * id 0.
         */
        const val LIST = 1
        const val DETAIL = 2
        const val TO_DETAIL = 10
        const val TO_SELF = 11
    }
}
