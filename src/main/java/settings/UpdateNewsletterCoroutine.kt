/*
 * Requests a newsletter change from the repository and mirrors its loading status into
 * loadingState while collecting the result.
 */
package settings

import app.listeners2.collectResult
import nu.veldezo.move.core.feature.settings.SettingsViewModel

suspend fun SettingsViewModel.updateNewsletter(
    value: Boolean,
) {
    val flow = profileRepository.updateNewsletter(value)
    val collector = UpdateNewsletterCollector(loadingState)
    flow.collectResult(onLoading = collector::emit)
}
