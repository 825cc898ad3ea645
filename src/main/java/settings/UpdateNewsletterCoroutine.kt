package settings

import nu.veldezo.move.core.feature.settings.SettingsViewModel

suspend fun SettingsViewModel.updateNewsletter(
    value: Boolean,
) {
    // The collector writes each Boolean from the repository flow into loadingState.
    val flow = profileRepository.updateNewsletter(value)
    val collector = UpdateNewsletterCollector(loadingState)
    collectWithLoading(flow, collector)
}
