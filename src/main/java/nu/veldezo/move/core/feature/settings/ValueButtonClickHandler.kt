/*
 * Passes the action of the ValueButton row at position p1 to the adapter's buttonListener.
 */
package nu.veldezo.move.core.feature.settings

import settings.SettingsAdapter

class ValueButtonClickHandler(private val adapter: SettingsAdapter) : Function1<Int, Unit> {
	override fun invoke(p1: Int) {
		adapter.buttonListener((adapter.getItem(p1) as SettingsItem.ValueButton).action)
	}
}
