/*
 * Turns the profile stream from the injected holder's repository into a list of edit-profile rows
 * exposed as LiveData, and also exposes a loading flag as LiveData. Each emission goes through
 * toProfile and then into a fixed sequence of rows: the avatar image, then value buttons for name,
 * birth date, gender, postal code, country, e-mail and password. A null profile yields an empty
 * list rather than null, so observers get a list on every emission.
 */
package nu.veldezo.move.core.feature.settings.edit_profile

import app.time.toPrettyString as n
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.data.repository.ProfileRepositoryHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mapper.toProfile
import nu.veldezo.move.core.feature.settings.SettingsItem
import nu.veldezo.move.core.feature.settings.SettingsButtonAction
import preferences.Preferences
import app.push.UpdateAvatarUseCase
import java.time.format.FormatStyle

/**
 * Builds the edit-profile rows from the profile observed through state.repository.
 */
class EditProfileViewModel(
    state: ProfileRepositoryHolder,
    val repository: UpdateAvatarUseCase,
    val navigator: Preferences
) :
    ViewModel() {

    // If in loading state or not
    val isLoading = MutableStateFlow(false)
    /**
     * LiveData view of isLoading; it collects only while observed, so a change to isLoading.value
     * reaches the UI only when someone is watching.
     */
    val loadingState = isLoading.asLiveData()

    // Settings items list
    val settingsItems =
        state.repository.observeProfile().map { it?.toProfile() }.map { profile ->
            profile?.run {
                // The order of the adds fixes the order of rows in the list, and each button
                // carries its own SettingsButtonAction, so a click can be routed without relying
                // on its position. Gender goes through valueRes, while the other rows pass their
                // text in value.
                buildList {
                    // The avatar row has no action and only carries avatarUrl. Missing fields,
                    // such as a null gender or country, give a row with a null value, so the row
                    // is still present.
                    add(SettingsItem.Image(avatarUrl))
                    // Name
                    add(
                        SettingsItem.ValueButton(
                            value = fullName,
                            action = SettingsButtonAction.NAME
                        )
                    )
                    // Birth date
                    add(
                        SettingsItem.ValueButton(
                            value = dateOfBirth.n(FormatStyle.SHORT),
                            action = SettingsButtonAction.DATE_OF_BIRTH
                        )
                    )
                    // Gender
                    add(
                        SettingsItem.ValueButton(
                            valueRes = gender?.translatedName,
                            action = SettingsButtonAction.GENDER
                        )
                    )
                    // Postal code
                    add(
                        SettingsItem.ValueButton(
                            value = postalCode,
                            action = SettingsButtonAction.POSTAL_CODE
                        )
                    )
                    // Country
                    add(
                        SettingsItem.ValueButton(
                            value = country?.getDisplayCountry2(),
                            action = SettingsButtonAction.NATIONALITY
                        )
                    )
                    // E-mail
                    add(
                        SettingsItem.ValueButton(
                            value = email,
                            action = SettingsButtonAction.EMAIL
                        )
                    )
                    // Password, always empty
                    add(
                        SettingsItem.ValueButton(
                            value = "",
                            action = SettingsButtonAction.PASSWORD
                        )
                    )
                }
            } ?: listOf()
        }.asLiveData()
}
