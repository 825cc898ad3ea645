/*
 * Spacer row for SettingsItem.Separator: render sets nothing on the view and only checks the
 * item's type.
 */
package app.settings.list

import app.binding.ItemSettingsSpaceBinding as FrameBinding
import nu.veldezo.move.core.feature.settings.SettingsItem

class PlaceholderViewHolder(binding: FrameBinding) : BaseViewHolder<SettingsItem.Separator>(binding) {

    override fun render(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.Separator
    }
}
