/*
 * Builds one checkable chip for each difficulty on the item and checks the chips found in the
 * current selection. Each check change is turned into a new selection and dispatched. Multi-select
 * items send the updated set as a list; single-select items send only the toggled difficulty.
 */
package app.filter

import app.adapterdelegate.DelegateViewHolder
import app.binding.ItemFilterChipBinding
import app.filter.model.DifficultyFilterItem
import app.filter.model.KeyedValue
import app.listeners2.itemContext
import com.google.android.material.chip.Chip
import nu.veldezo.move.core.data.model.dto.ActivityDifficulty

class DifficultyFilterHolder(private val binding: ItemFilterChipBinding) :
	DelegateViewHolder<DifficultyFilterItem, List<ActivityDifficulty>?>(binding) {

	override fun bind(item: DifficultyFilterItem, data: List<ActivityDifficulty>?) {
		item as DifficultyFilterItem
		data as List<ActivityDifficulty>?

		binding.title.text = itemContext.getString(item.title)
		// Holders are reused for other rows, so old chips must be removed first; otherwise each
		// bind would add more chips.
		binding.chips.removeAllViews()
		for (difficulty in item.difficulties) {
			val chip = Chip(itemContext, null)
			chip.setText(difficulty.titleRes)
			chip.isCheckable = true
			chip.isChecked = data.orEmpty().contains(difficulty)
			chip.setOnCheckedChangeListener { _, isChecked ->
				if (item.multiSelect) {
					// The new set starts from the selection at bind time, not from the other
					// chips' current state.
					val selectedDifficulties = data.orEmpty().toMutableSet()
					if (isChecked) {
						selectedDifficulties.add(difficulty)
					} else {
						selectedDifficulties.remove(difficulty)
					}
					// Removing the last difficulty sends null instead of an empty list. For
					// example, a selection of [d] becomes null when d is unchecked.
					dispatchClick(item, if (selectedDifficulties.isEmpty()) null else selectedDifficulties.toList())
				} else {
					val selectedDifficulty = listOf(difficulty)
					// Checking a difficulty sends a one-item list and unchecking it sends null.
					// Other chips are not unchecked here.
					dispatchClick(item, if (isChecked) selectedDifficulty else null)
				}
			}
			binding.chips.addView(chip)
		}
	}

	companion object
}
