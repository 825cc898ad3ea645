/*
 * Parses the subscription screen's three navigation arguments from a Bundle or a SavedStateHandle.
 * All three are required, and a missing key throws IllegalArgumentException instead of falling
 * back to a default.
 */
package subscription

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionFragmentArgs(
    val activityId: Int,

    val sessionId: Int,

    val isFree: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            // Setting the class loader lets the Bundle unparcel values using this module's
            // classes.
            bundle.setClassLoader(SubscriptionFragmentArgs::class.java.classLoader)
            val __activityId : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // hide a missing argument. The same applies to getBoolean, which returns false.
            if (bundle.containsKey("activityId")) {
                __activityId = bundle.getInt("activityId")
            } else {
                throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
            }
            val __sessionId : Int
            if (bundle.containsKey("sessionId")) {
                __sessionId = bundle.getInt("sessionId")
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            val __isFree : Boolean
            if (bundle.containsKey("isFree")) {
                __isFree = bundle.getBoolean("isFree")
            } else {
                throw IllegalArgumentException("Required argument \"isFree\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionFragmentArgs(__activityId, __sessionId, __isFree)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionFragmentArgs =
            fromBundle(Bundle().apply { savedStateHandle.keys().forEach { putAll(bundleOf(it to savedStateHandle.get<Any?>(it))) } })
    }
}
