/*
 * Waits for a profile, then shows a themed list dialog with two feedback options, a bug report and
 * a suggestion, plus a cancel button. The chosen option is handled by a listener that gets the
 * view model's action handler, the dialog context and that profile.
 */
package settings

import android.content.Context
import app.activity.model.Profile
import app.auth.DismissListener
import app.auth.FeedbackOptionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.settings.SettingsViewModel

suspend fun SettingsViewModel.showEmailDialog(dialogContext: Context) {
    // Suspends until the flow emits a non-null profile, skipping nulls, and takes only the first
    // one.
    val profile: Profile = profileFlow.filterNotNull().first()

    MaterialAlertDialogBuilder(dialogContext, R.style.ThemeOverlay_Move_MaterialAlertDialog_List)
                        .setItems(
                            arrayOf(
                                dialogContext.getString(R.string.feedback_report_bug),
                                dialogContext.getString(R.string.feedback_suggestion)
                            ),
                            FeedbackOptionListener(actionHandler, dialogContext, profile)
                        )
                        .setNegativeButton(
                            R.string.cancel,
                            DismissListener(1)
                        )
                        .create()
                        .show()
}
