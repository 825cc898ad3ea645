/*
 * Renders settings items in a RecyclerView by mapping each item subclass to a view type and
 * inflating a matching binding and holder for it. getItemViewType turns the item class into a
 * SettingsType ordinal, and onCreateViewHolder switches on those same ordinals, so the two must
 * change together. Button and value-button rows get handlers built from the adapter itself, and
 * the image row turns a click into the IMAGE button action. Notification and remote switch holders
 * receive the switch listener, while the local switch holder gets none.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSettingsButtonBinding
import app.binding.ItemSettingsHeaderBinding
import app.binding.ItemSettingsImageBinding
import app.binding.ItemSettingsSpaceBinding
import app.binding.ItemSettingsValueButtonBinding
import app.binding.SettingsItemSwitchBinding
import app.settings.list.SettingsViewHolder as BaseViewHolder
import app.settings.list.ImageItemViewHolder
import app.settings.list.ImagePickerViewHolder
import app.settings.list.NotificationChannelViewHolder
import app.settings.list.PlaceholderViewHolder
import app.settings.list.SwitchActionViewHolder
import app.settings.list.SwitchViewHolder
import app.settings.list.TextFieldViewHolder
import app.settings.list.TitleViewHolder
import nu.veldezo.move.core.feature.settings.ButtonActionHandler
import nu.veldezo.move.core.feature.settings.SettingsButtonAction
import nu.veldezo.move.core.feature.settings.SettingsItem
import nu.veldezo.move.core.feature.settings.SettingsSwitchAction
import nu.veldezo.move.core.feature.settings.SettingsType
import nu.veldezo.move.core.feature.settings.ValueButtonClickHandler

/**
 * [RecyclerView] adapter for [SettingsItem]'s
 *
 * The adapter requires two listeners,
 *   - [onButtonAction] is called when a button is clicked
 *   - [onSwitchAction] is called when a switch's state changes
 */
class SettingsAdapter(
    private val onButtonAction: (SettingsButtonAction) -> Unit,
    private val onSwitchAction: (SettingsSwitchAction, Boolean) -> Unit,
) : ListAdapter<SettingsItem, BaseViewHolder>(Companion) {

    /** The button listener, for the rows' click handlers. */
    val buttonListener: (SettingsButtonAction) -> Unit get() = onButtonAction

    /**
     * Made public so code outside the adapter can read an item by position; it only delegates to
     * the base class.
     */
    public override fun getItem(position: Int): SettingsItem = super.getItem(position)

    /**
     * Serves as the diff callback passed to the ListAdapter constructor, so submitList computes
     * row changes with these two checks.
     */
    private companion object : DiffUtil.ItemCallback<SettingsItem>() {
        override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
            // Identity is by class only, so two items of the same subclass, such as two headers,
            // count as the same row, and a changed header is reported as a content change rather
            // than a removal and insertion.
            return oldItem::class.java == newItem::class.java
        }

        override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
            // Relies on the items' equals, so a row is rebound whenever equals reports a
            // difference.
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so SettingsItem must be a sealed type. A new subclass
        // needs a branch here and a matching case in onCreateViewHolder. Separator maps to SPACE.
        return when (currentList[position]) {
            is SettingsItem.Header -> SettingsType.HEADER.ordinal
            is SettingsItem.Separator -> SettingsType.SPACE.ordinal
            is SettingsItem.Button -> SettingsType.BUTTON.ordinal
            is SettingsItem.SwitchLocal -> SettingsType.SWITCH_LOCAL.ordinal
            is SettingsItem.SwitchRemote -> SettingsType.SWITCH_REMOTE.ordinal
            is SettingsItem.SwitchNotification -> SettingsType.SWITCH_NOTIFICATION.ordinal
            is SettingsItem.ValueButton -> SettingsType.VALUE_BUTTON.ordinal
            is SettingsItem.Image -> SettingsType.IMAGE.ordinal
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A divider is shown only when a next item exists and it is
        // neither a header nor a space
        val nextItem = currentList.getOrNull(position + 1)
        // For the list Header, Button, Button, Separator, the first Button gets a divider, the
        // second does not because a Separator follows, and the last item never does because
        // getOrNull returns null.
        holder.bind(
            getItem(position),
            showDivider = nextItem != null && nextItem !is SettingsItem.Header && nextItem !is SettingsItem.Separator,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Switches on the ordinals produced by getItemViewType. All three switch kinds inflate the
        // same switch binding and differ only in their holder.
        return when (viewType) {
            SettingsType.IMAGE.ordinal -> {
                // Inflated with the parent so layout params apply, but not attached, because
                // RecyclerView attaches the view itself.
                val binding = ItemSettingsImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                // Any click on this row becomes the IMAGE button action, whatever the bound item
                // holds.
                ImagePickerViewHolder(binding, { onButtonAction(SettingsButtonAction.IMAGE) })
            }
            SettingsType.HEADER.ordinal -> {
                val binding = ItemSettingsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                TitleViewHolder(binding)
            }
            SettingsType.SPACE.ordinal -> {
                val binding = ItemSettingsSpaceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                PlaceholderViewHolder(binding)
            }
            SettingsType.BUTTON.ordinal -> {
                // A new handler is made for each created holder and gets the adapter rather than
                // the raw listener.
                val buttonClickHandler = ButtonActionHandler(this)

                val binding = ItemSettingsButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                ImageItemViewHolder(binding, buttonClickHandler)
            }
            SettingsType.VALUE_BUTTON.ordinal -> {
                val buttonClickHandler = ValueButtonClickHandler(this)

                val binding = ItemSettingsValueButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                TextFieldViewHolder(binding, buttonClickHandler)
            }
            SettingsType.SWITCH_LOCAL.ordinal -> {
                val binding = SettingsItemSwitchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                // No switch listener is passed here, unlike the notification and remote switch
                // holders.
                SwitchViewHolder(binding)
            }
            SettingsType.SWITCH_NOTIFICATION.ordinal -> {
                val binding = SettingsItemSwitchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                NotificationChannelViewHolder(binding, onSwitchAction)
            }
            else -> {
                val binding = SettingsItemSwitchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                SwitchActionViewHolder(binding, onSwitchAction)
            }
        }
    }
}
