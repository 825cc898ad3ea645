/*
 * Shows a SettingsItem.Header's title string. Both the binding's root and its button must be
 * TextViews, or the casts throw ClassCastException.
 */
package app.settings.list

import android.widget.TextView
import app.binding.ItemSettingsHeaderBinding as OnboardingOptionBinding
import nu.veldezo.move.core.feature.settings.SettingsItem

class TitleViewHolder(val binding: OnboardingOptionBinding) : BaseViewHolder<SettingsItem.Header>(binding) {

    override fun render(item: SettingsItem, showDivider: Boolean) {
        item as SettingsItem.Header
        (binding.button as TextView).text = (binding.rootView as TextView).context.getString(item.title)
    }
}
