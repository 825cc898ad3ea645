/*
 * Carries the one required activityId argument and rebuilds it from a SavedStateHandle, rejecting
 * a missing key or a null value.
 */
package nu.veldezo.move.core.feature.activity_detail

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The arguments of the activity detail destination (action_to_activityDetail). */
data class ActivityDetailFragmentArgs(val activityId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivityDetailFragmentArgs {
            // A handle holding activityId = 42 yields ActivityDetailFragmentArgs(42); without the
            // key, require throws IllegalArgumentException.
            require(savedStateHandle.contains("activityId")) { "Required argument \"activityId\" is missing and does not have an android:defaultValue" }
            // A key that is present but mapped to null still fails here.
            val activityId = savedStateHandle.get<Int>("activityId")
                ?: throw IllegalArgumentException("Argument \"activityId\" of type integer does not support null values")
            return ActivityDetailFragmentArgs(activityId)
        }
    }
}
