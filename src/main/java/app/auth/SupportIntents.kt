/*
 * Builds an email intent to the support address taken from resources. The subject is formatted
 * from the given template and the app name, and the body text, which may be null, becomes
 * EXTRA_TEXT. It lives in the companion, so no instance or configBridge is needed.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import config.ConfigBridge
import nu.veldezo.move.blijvansport.R

class SupportIntents(
    val configBridge: ConfigBridge
) {
    companion object {
        fun buildSupportIntent(
            context: Context,
            @StringRes subjectAppNameTemplate: Int,
            subjectBodyText: String?
        ): Intent {
            val appName = context.getString(R.string.app_name)
            val supportEmail = context.getString(R.string.support_email)

            return Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and the
                // recipient comes from EXTRA_EMAIL.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
                putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectAppNameTemplate, appName))
                putExtra(Intent.EXTRA_TEXT, subjectBodyText)
            }
        }
    }
}
