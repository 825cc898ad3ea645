/*
 * Renders a SettingsItem.Button row with an optional icon at the start, the action's title text at
 * the end, and a divider the adapter can hide. The click listener is set once in init, not on each
 * render.
 */
package app.settings.list

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.ItemSettingsButtonBinding as AppBarBinding
import app.listeners2.setItemClickListener
import nu.veldezo.move.core.feature.settings.ButtonActionHandler
import nu.veldezo.move.core.feature.settings.SettingsItem

class ImageItemViewHolder(
    val binding: AppBarBinding,
    actionHandler: ButtonActionHandler,
) : BaseViewHolder<SettingsItem.Button>(binding) {
    init {
        this.setItemClickListener(actionHandler)
    }

    override fun render(item: SettingsItem, showDivider: Boolean) {
        // Any other item type throws ClassCastException here.
        item as SettingsItem.Button

        (binding.startView as ImageView).apply {
            // A null icon leaves the previous image in place but hides the view.
            if (item.iconResId != null) setImageResource(item.iconResId)
            isVisible = item.iconResId != null
        }
        (binding.endView as TextView).text = binding.root.context.getString(item.action.titleRes)

        binding.divider.isVisible = showDivider
    }
}
