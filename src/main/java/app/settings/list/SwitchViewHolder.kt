/*
 * Binds a SettingsItem.SwitchLocal row with a title from the item, a switch and a divider. The
 * holder takes no callback and attaches a new LocalSwitchCheckedListener on every render.
 */
package app.settings.list

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.switchmaterial.SwitchMaterial
import app.binding.SettingsItemSwitchBinding as AppBarBinding
import nu.veldezo.move.core.feature.settings.SettingsItem

class SwitchViewHolder(val binding: AppBarBinding) : BaseViewHolder<SettingsItem.SwitchLocal>(binding) {

    override fun render(item: SettingsItem, showDivider: Boolean) {
        // The title and the switch's state come from the item; the icon is always hidden.
        item as SettingsItem.SwitchLocal

        (binding.icon as ImageView).isGone = true
        (binding.startView as TextView).text = binding.root.context.getString(item.title)
        (binding.endView as SwitchMaterial).apply {
            // Detaching first stops the isChecked assignment from notifying the listener left by
            // an earlier bind.
            setOnCheckedChangeListener(null)
            isChecked = item.currentValue
            setOnCheckedChangeListener(LocalSwitchCheckedListener())
        }
        binding.divider.isVisible = showDivider
    }
}
