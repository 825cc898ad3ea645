/*
 * Looks up the Button row at position p1 and passes its action to the adapter's buttonListener.
 */
package nu.veldezo.move.core.feature.settings

import settings.SettingsAdapter

class ButtonActionHandler(private val adapter: SettingsAdapter) : Function1<Int, Unit> {
	override fun invoke(p1: Int) {
		adapter.buttonListener((adapter.getItem(p1) as SettingsItem.Button).action)
	}
}
