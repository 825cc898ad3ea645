/*
 * Defines the closed set of row kinds a settings list can show: headers, plain and value buttons,
 * three kinds of switch, images and a single shared Separator. Since the class is sealed, a when
 * over SettingsItem can cover every kind without an else branch. Switch rows carry currentValue,
 * so a row shows its state as it was when the list was built.
 */
package nu.veldezo.move.core.feature.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.datastore.preferences.core.Preferences.Key as PreferencesKey

sealed class SettingsItem {

	data class Header(@StringRes val title: Int) : SettingsItem()

	data class Button(
		@DrawableRes val iconResId: Int? = null,
		val action: SettingsButtonAction,
	) : SettingsItem()

	data class ValueButton(
		val value: String? = null,
		@StringRes val valueRes: Int? = null,
		val action: SettingsButtonAction,
	) : SettingsItem()

	/**
	 * Unlike the other switches, this one is tied to a Boolean DataStore preferences key instead
	 * of an action.
	 */
	data class SwitchLocal(
		@DrawableRes val iconResId: Int? = null,
		val prefsKey: PreferencesKey<Boolean>,
		@StringRes val title: Int,
		val currentValue: Boolean,
	) : SettingsItem()

	data class SwitchRemote(
		@DrawableRes val iconResId: Int? = null,
		val currentValue: Boolean,
		val action: SettingsSwitchAction,

	) : SettingsItem()

	data class SwitchNotification(
		@DrawableRes val iconResId: Int? = null,
		val notificationChannelId: String,
		val currentValue: Boolean,
		val action: SettingsSwitchAction,
	) : SettingsItem()

	data class Image(
		val imageUrl: String?,
	) : SettingsItem()


	object Separator : SettingsItem()

}
