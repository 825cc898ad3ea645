/*
 * Binds a SettingsItem.ValueButton row with the action's title above a subtitle showing the item's
 * value. Row clicks are wired once to the handler.
 */
package app.settings.list

import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.binding.ItemSettingsValueButtonBinding as CardBinding
import app.listeners2.setItemClickListener
import nu.veldezo.move.core.feature.settings.SettingsItem
import nu.veldezo.move.core.feature.settings.ValueButtonClickHandler

class TextFieldViewHolder(val binding: CardBinding, handler: ValueButtonClickHandler) : BaseViewHolder<SettingsItem.ValueButton>(binding) {
    init {
        this.setItemClickListener(handler)
    }

    override fun render(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.ValueButton

        binding.title.text = (binding.rootView as RelativeLayout).context.getString(item.action.titleRes)
        // The subtitle uses the value text first, then the valueRes string, then an empty string.
        // For example, a null value with valueRes set shows that resource's text.
        binding.subtitle.text = item.value ?: item.valueRes?.let { itemView.context.getString(it) } ?: ""
        binding.divider.run {
            isVisible = showDivider
        }
    }
}
