/*
 * Binds a chip input filter row: it sets the label and hint, reports taps on the row, and shows
 * one removable chip for each selected option.
 */
package app.filter

import app.adapterdelegate.DelegateViewHolder
import app.binding.OnboardingOptionBinding
import app.filter.model.ChipInputItem
import app.filter.model.FilterOption
import app.filter.model.KeyedValue
import app.listeners2.itemContext
import com.google.android.material.chip.Chip

class ChipInputHolder(
	private val binding: OnboardingOptionBinding,
) : DelegateViewHolder<ChipInputItem, List<FilterOption>?>(binding) {

	override fun bind(item: ChipInputItem, data: List<FilterOption>?) {
		item as ChipInputItem
		data as List<FilterOption>?

		binding.chipInput.setLabelText(itemContext.getString(item.labelRes))
		binding.chipInput.setHint(itemContext.getString(item.hintRes))
		binding.chipInput.setOnClickListener {
			eventListener(item)
		}
		// When data is null, the input gets an empty chip list.
		binding.chipInput.setChips(data?.map { option ->
			Chip(itemContext, null).apply {
				text = option.name
				setOnCloseIconClickListener {
					// Closing a chip dispatches the list from bind time minus that option. For
					// example, closing B in [A, B] sends [A]; list minus drops only the first
					// equal element.
					dispatchClick(item, data - option)
				}
			}
		}.orEmpty())
	}

	companion object
}
