/*
 * Binds a SettingsItem.SwitchRemote row with an optional icon, a title from the item's action, a
 * switch showing its current value, and a divider. Toggling the switch calls the stored callback
 * with the item's action and the new state.
 */
package app.settings.list

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import settings.LocalSwitchListener
import com.google.android.material.switchmaterial.SwitchMaterial
import app.binding.SettingsItemSwitchBinding as AppBarBinding
import nu.veldezo.move.core.feature.settings.SettingsItem
import nu.veldezo.move.core.feature.settings.SettingsSwitchAction

class SwitchActionViewHolder(
    val binding: AppBarBinding,
    onSwitchChanged: LocalSwitchListener,
) : BaseViewHolder<SettingsItem.SwitchRemote>(binding) {
    val onSwitchChanged: (SettingsSwitchAction, Boolean) -> Unit = onSwitchChanged

    override fun render(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.SwitchRemote

        (binding.icon as ImageView).run {
            if (item.iconResId != null) setImageResource(item.iconResId)
            isVisible = item.iconResId != null
        }
        (binding.startView as TextView).text = binding.root.context.getString(item.action.titleRes)
        (binding.endView as SwitchMaterial).run {
            // Clearing the listener first keeps the isChecked assignment below from firing a
            // recycled row's old callback. Otherwise, binding item B could report a change for
            // item A's action.
            setOnCheckedChangeListener(null)
            isChecked = item.currentValue
            setOnCheckedChangeListener { _, isChecked ->
                onSwitchChanged(item.action, isChecked)
            }
        }
        binding.divider.isVisible = showDivider
    }

    companion object {
        const val defaultTitleRes = 0
    }
}
