package app.auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.widget.Toast
import app.activity.model.Profile
import nu.veldezo.move.blijvansport.R

/**
 * The feedback dialog's choices (settings): 0 = report a bug, 1 = make a suggestion. Either opens
 * an e-mail to the support address; the body names the app version, the device and the profile.
 */
class FeedbackOptionListener(
    private val supportIntents: SupportIntents?,
    private val context: Context,
    private val profile: Profile,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val subject = if (which == 0) R.string.feedback_bug_subject else R.string.feedback_suggestion_subject
        val version = supportIntents?.configBridge?.let { "${it.versionName} (${it.versionCode})" }
        val body = "\n\n---\nApp: $version\nAndroid ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL}\nProfile: ${profile.id}"
        try {
            context.startActivity(SupportIntents.buildSupportIntent(context, subject, body))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.general_no_app_found, Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }
}
