package nu.veldezo.sportid.password.change

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.util.AndroidUtils
import nu.veldezo.move.blijvansport.R
import quanebex.putPreference

/** The text of a field error given as a string id. */
fun Int.formatError(context: Context): CharSequence = context.getString(this)

/** Asks whether the account may be kept posted by email and keeps the answer as the "newsletter" setting. */
fun Activity.requestMarketingConsent() {
    AlertDialog.Builder(this)
        .setMessage(R.string.sportid_newsletter)
        .setPositiveButton(android.R.string.ok) { _, _ -> saveNewsletter(true) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> saveNewsletter(false) }
        .show()
}

private fun saveNewsletter(newsletter: Boolean) {
    val editor = AndroidUtils.defaultPreferences.edit()
    editor.putPreference("newsletter" to newsletter)
    editor.apply()
}
