/*
 * Parses the subscription result screen's arguments. activityId and sessionId are required and
 * throw IllegalArgumentException when absent, while isFree falls back to false and externalUrl to
 * null. ActionSubscriptionToSubscriptionResult writes these same four keys.
 */
package subscription

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionResultFragmentArgs(
    val activityId: Int,

    val sessionId: Int,

    val isFree: Boolean = false,

    val externalUrl: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionResultFragmentArgs {
            bundle.setClassLoader(SubscriptionResultFragmentArgs::class.java.classLoader)
            val __activityId : Int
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
                // This matches the constructor default, so a Bundle without isFree and a direct
                // constructor call produce the same value.
                __isFree = false
            }
            val __externalUrl : String?
            if (bundle.containsKey("externalUrl")) {
                // getString can still return null here when the key was stored with a null value,
                // as the navigation action does for a missing url.
                __externalUrl = bundle.getString("externalUrl")
            } else {
                __externalUrl = null
            }
            return SubscriptionResultFragmentArgs(__activityId, __sessionId, __isFree,
                    __externalUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionResultFragmentArgs =
            fromBundle(Bundle().apply { savedStateHandle.keys().forEach { putAll(bundleOf(it to savedStateHandle.get<Any?>(it))) } })
    }
}
