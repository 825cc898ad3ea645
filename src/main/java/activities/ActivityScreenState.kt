package activities

import app.activity.model.CalendarItem

/**
 * Immutable snapshot; use copy to change one field while the others keep their values.
 */
data class ActivityScreenState(
    /**
     * True if the user is logged in.
     */
    val isLoggedIn: Boolean,
    /**
     * True while loading.
     */
    val isLoading: Boolean,
    /**
     * The upcoming session, or null if none.
     */
    val upcomingSession: CalendarItem?,
)
