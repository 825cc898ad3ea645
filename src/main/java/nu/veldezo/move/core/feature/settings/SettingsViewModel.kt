/*
 * Builds the settings rows from the observed profile and exposes them, along with a loading flag
 * and a one-shot pending-action event, as LiveData. The asLiveData bridge collects the profile
 * flow only while the LiveData has active observers, so each profile emission rebuilds the whole
 * list.
 */
package nu.veldezo.move.core.feature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.auth.SupportIntents
import config.ConfigBridge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mapper.toProfile
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.settings.SettingsItem.Button
import nu.veldezo.move.core.feature.settings.SettingsItem.Header
import nu.veldezo.move.core.feature.settings.SettingsItem.SwitchRemote
import app.livedata.SingleLiveEvent as Event
import app.data.repository.ProfileRepository
import session.LogoutHandler

class SettingsViewModel(
	val profileRepository: ProfileRepository,
	val actionHandler: SupportIntents?,
	private val configBridge: ConfigBridge,
) : ViewModel() {

	val profileFlow = profileRepository.observeProfile().map { it?.toProfile() }

	/**
	 * A null profile drops every profile-only row: it leaves 7 rows (general header, appearance,
	 * about header and its four buttons), against 15 when a profile exists.
	 */
	val settingsItems: LiveData<List<SettingsItem>> = profileFlow.map { profile ->
		listOfNotNull(
			// General
			Header(R.string.settings_general),
			profile?.let { Button(R.drawable.ic_menu_profile, SettingsButtonAction.EDIT_PROFILE) },
			profile?.let { Button(R.drawable.ic_favorite, SettingsButtonAction.PREFERENCES) },
			Button(R.drawable.ic_smartphone, SettingsButtonAction.APPEARANCE),
			profile?.let { SwitchRemote(R.drawable.ic_newsletter, profile.newsletter, SettingsSwitchAction.NEWSLETTER) },

			// Privacy
			*(profile?.run {
				// The privacy header and its buttons are spread from one array so the group
				// appears or vanishes as a whole; listOfNotNull only filters single nulls.
				arrayOf(
					Header(R.string.settings_privacy),
					Button(R.drawable.ic_envelop, SettingsButtonAction.FEEDBACK),
					Button(R.drawable.ic_menu_profile, SettingsButtonAction.LOG_OUT),
				)
			} ?: emptyArray()),

			// About this app
			Header(R.string.settings_about_this_app),
			Button(action = SettingsButtonAction.PRIVACY_POLICY),
			Button(action = SettingsButtonAction.TERMS_OF_USE),
			Button(action = SettingsButtonAction.FAQ.apply { configBridge.loadFaq() }),
			Button(action = SettingsButtonAction.NEWS.apply { configBridge.loadNews() }),

			// Account
			profile?.run {
				Header(R.string.settings_account)
			},

			profile?.run {
				Button(action = SettingsButtonAction.DELETE_PROFILE)
			},
		)
	}.asLiveData()

	/**
	 * loadingState is the writable source, and loading mirrors it for observers.
	 */
	val loadingState = MutableStateFlow(false)
	val loading = loadingState.asLiveData()

	/**
	 * pendingActionView refers to this same event object.
	 */
	val pendingAction = Event<Boolean>()
	val pendingActionView = pendingAction

	/** Signs the user out (the activity); the settings screen hands it in. */
	var syncer: LogoutHandler? = null

}
