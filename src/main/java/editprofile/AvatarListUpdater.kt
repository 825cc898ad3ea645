package editprofile

import nu.veldezo.move.core.feature.settings.SettingsItem
import nu.veldezo.move.core.feature.settings.edit_profile.EditProfileFragment

/**
 * Updates avatars list in adapter when avatars are loaded.
 */
class AvatarListUpdater(val fragment: EditProfileFragment) : (List<Any>) -> Unit {
    override fun invoke(avatars: List<Any>) {
        // Replaces the adapter's whole list with the newly loaded avatars.
        fragment.adapter.submitList(avatars.filterIsInstance<SettingsItem>())
    }
}
