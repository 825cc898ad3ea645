package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingFragmentArgs(val newProfile: Boolean) : NavArgs {

    /** A new profile's onboarding goes on after the sports step (avatar, finished). */
    val hasNextStep: Boolean get() = newProfile

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
            bundle.setClassLoader(OnboardingFragmentArgs::class.java.classLoader)
            // The key must exist, because getBoolean alone would return false for a missing key
            // without complaint.
            if (!bundle.containsKey("newProfile")) {
                throw IllegalArgumentException("Required argument \"newProfile\" is missing and does not have an android:defaultValue")
            }
            val newProfile = bundle.getBoolean("newProfile")
            return OnboardingFragmentArgs(newProfile)
        }

        /** The same argument from a view model's saved state (the graph's arguments). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): OnboardingFragmentArgs {
            val newProfile = savedStateHandle.get<Boolean>("newProfile")
                ?: throw IllegalArgumentException("Required argument \"newProfile\" is missing and does not have an android:defaultValue")
            return OnboardingFragmentArgs(newProfile)
        }
    }
}
