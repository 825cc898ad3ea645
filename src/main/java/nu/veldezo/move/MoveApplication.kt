/*
 * Runs the base application setup first, then replaces the global enabled-feature list with the
 * six features this app turns on.
 */
package nu.veldezo.move

import app.di.BaseMoveApplication
import app.global.EnabledFeatures
import nu.veldezo.move.core.global.Feature

class MoveApplication : BaseMoveApplication() {

    override fun onCreate() {
        super.onCreate()

        EnabledFeatures.features = listOf(
            Feature.Activities,
            Feature.Profile,
            Feature.PersonalCalendar,
            Feature.Search,
            Feature.Notifications,
            Feature.LocationDetail,
        )
    }
}
