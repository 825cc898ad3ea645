package app.menu

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import nu.veldezo.move.core.data.model.AppAppearance
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceViewModel

/**
 * The appearance menu's coroutine (MenuItemClickListener kind 0): stores the chosen appearance,
 * which the appearance screen's AppearanceChangeHandler then applies.
 */
class SetAppearanceCoroutine(
    private val appearance: AppAppearance,
    private val viewModel: SettingsAppearanceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prefs.setDarkMode(appearance)
    }
}
