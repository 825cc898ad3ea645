@file:JvmName("ActivityLauncher")

package app.listeners2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Starts the activity of [intent], or tells the user [message] when no app can handle it.
 */
@JvmName("startOrShowError")
fun Fragment.startIntentOrNotify(intent: Intent, @StringRes message: Int) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
