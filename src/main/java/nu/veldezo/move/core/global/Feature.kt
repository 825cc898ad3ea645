/*
 * Lists features that can be switched on or off. Each read of isEnabled asks EnabledFeatures
 * again, so the result is never cached in the enum.
 */
package nu.veldezo.move.core.global

import app.global.EnabledFeatures

enum class Feature {
    Timeline,
    Activities,
    SportBuddies,
    Challenges,
    Profile,
    Search,
    Notifications,
    PersonalCalendar,
    LocationDetail;

    val isEnabled: Boolean
        get() = EnabledFeatures.isEnabled(this)

    /**
     * Being inline, the block may return from the calling function.
     */
    inline fun applyIfEnabled(block: () -> Unit) {
        if (isEnabled) block()
    }
}
