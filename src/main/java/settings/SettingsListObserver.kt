/*
 * Passes each emitted settings list to the fragment's adapter, which diffs it against the shown
 * list.
 */
package settings

import nu.veldezo.move.core.feature.settings.SettingsFragment
import nu.veldezo.move.core.feature.settings.SettingsItem

class SettingsListObserver(private val fragment: SettingsFragment) : (List<SettingsItem>) -> Unit {
    override fun invoke(list: List<SettingsItem>) {
        fragment.adapter.submitList(list)
    }
}
