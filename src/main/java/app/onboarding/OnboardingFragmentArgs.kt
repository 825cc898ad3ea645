package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingFragmentArgs(val newProfile: Boolean) : NavArgs {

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
    }
}
