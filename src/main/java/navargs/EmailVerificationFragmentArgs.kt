/*
 * Carries the e-mail address between a navigation Bundle and a typed argument object: toBundle
 * stores it under "email", and fromBundle reads that key back.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The e-mail verification screen's argument: the address to confirm (action_profile_to_emailVerification). */
data class EmailVerificationFragmentArgs(val email: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailVerificationFragmentArgs {
            bundle.setClassLoader(EmailVerificationFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null fail separately, each with
            // IllegalArgumentException.
            require(bundle.containsKey("email")) { "Required argument \"email\" is missing and does not have an android:defaultValue" }
            val email = requireNotNull(bundle.getString("email")) { "Argument \"email\" is marked as non-null but was passed a null value." }
            return EmailVerificationFragmentArgs(email)
        }
    }
}
