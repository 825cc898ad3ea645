package app.settings.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as a_2
import nu.veldezo.move.core.feature.settings.SettingsItem

/**
 * Each subclass casts the item in render, so the adapter must pair every item type with its
 * matching holder.
 */
abstract class BaseViewHolder<T>(binding: a_2) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Shows [item] in this row; [showDivider] tells whether the row's divider is visible.
     */
    abstract fun render(item: SettingsItem, showDivider: Boolean)

    /** The adapter's name for [render]. */
    fun bind(item: SettingsItem, showDivider: Boolean) = render(item, showDivider)
}
