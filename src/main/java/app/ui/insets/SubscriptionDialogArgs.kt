/*
 * Reads the subscription dialog's three navigation arguments from a Bundle or a SavedStateHandle.
 * fromBundle copies the bundle's entries into a new SavedStateHandle, so both entry points share
 * the same presence and null checks.
 */
package app.ui.insets

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The arguments of the subscription dialog (action_sessionDetail_to_subscriptionDialogFragment). */
data class SubscriptionDialogArgs(
    @JvmField val activityName: String,
    val sessionId: Int,
    val isSubscribed: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDialogArgs =
            fromSavedStateHandle(SavedStateHandle(bundle.keySet().associateWith { bundle.get(it) }))

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionDialogArgs {
            // Throws IllegalArgumentException both when the key is absent and when its value is
            // null. get<T> is unchecked, so a value of the wrong type fails instead with a
            // ClassCastException at the constructor call below.
            fun <T> required(key: String): T {
                require(savedStateHandle.contains(key)) { "Required argument \"$key\" is missing and does not have an android:defaultValue" }
                return savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            return SubscriptionDialogArgs(required("activityName"), required("sessionId"), required("isSubscribed"))
        }
    }
}
