package state

import android.app.Activity

/**
 * The activity in the foreground, or null while none is resumed.
 */
var currentActivity: Activity? = null
