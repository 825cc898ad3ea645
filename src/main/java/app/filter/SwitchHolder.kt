/*
 * Binds a titled switch row to a nullable boolean filter value and dispatches every change the
 * user makes.
 */
package app.filter

import app.adapterdelegate.DelegateViewHolder
import app.binding.SwitchBinding
import app.filter.model.SwitchItem
import app.filter.model.KeyedValue
import app.listeners2.itemContext

class SwitchHolder(private val binding: SwitchBinding) : DelegateViewHolder<SwitchItem, Boolean?>(binding) {

	override fun bind(item: SwitchItem, data: Boolean?) {
		item as SwitchItem
		data as Boolean?

		binding.title.text = itemContext.getString(item.titleRes)
		binding.description.text = itemContext.getString(item.descriptionRes)
		// The listener is removed before the checked state is restored. Otherwise the restore
		// would trigger a dispatch with the old value.
		binding.switchView.setOnCheckedChangeListener(null)
		// A null value is shown as off.
		binding.switchView.isChecked = data ?: false
		binding.switchView.setOnCheckedChangeListener { _, isChecked ->
			dispatchClick(item, isChecked)
		}
	}

	companion object
}
