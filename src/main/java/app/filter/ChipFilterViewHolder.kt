package app.filter

import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.adapterdelegate.DelegateViewHolder
import app.binding.SwitchBinding
import app.filter.model.SportItem as ChipItem
import app.filter.model.FilterOption
import app.listeners2.itemContext
import nu.veldezo.move.blijvansport.R

class ChipFilterViewHolder(private val binding: SwitchBinding) :
    DelegateViewHolder<ChipItem, List<FilterOption>?>(binding) {

    /**
     * Inflated once per holder and re-added on every bind; removeAllViews at the start of bind
     * detaches it first, so re-adding does not hit an existing parent.
     */
    private val chipView = LayoutInflater.from(itemContext).inflate(
        R.layout.view_action_chip,
        binding.container as ChipGroup,
        false
    )

    /**
     * Holds the merged list of available and saved options for the current bind.
     */
    @JvmField var chips: List<FilterOption> = emptyList()

    override fun bind(item: ChipItem, data: List<FilterOption>?) {
        (binding.container as ChipGroup).removeAllViews()

        // The label of the chips section
        binding.primaryText.setText(item.title)

        // Make sure we include all potentially saved options in case they're no longer available
        this.chips = item.chips.toMutableList().apply {
            // Saved options are matched by id, and matches take the saved selection. The list is a
            // shallow copy, so the item's own option objects are updated; unknown saved ids are
            // appended at the end.
            // Options start unselected; only saved selections apply.
            forEach { it.selected = false }
            data?.forEach { option ->
                val currentChip = find { it.id == option.id }

                if (currentChip != null) {
                    // Select from now available options
                    currentChip.selected = option.selected
                } else {
                    // Include missing saved options
                    add(option)
                }
            }
        }

        // Show the chips
        chips.forEach { chip ->
            Chip(itemContext, null).apply {
                // Setup basic data
                text = chip.name
                // The chip icon is optional.
                chip.icon?.let { setChipIconResource(it.imageRes) }

                // Setup checkable state
                isCheckable = true
                // The checked state is set before the listener is attached, so the initial state
                // is not reported as a change.
                isChecked = chip.selected

                // Handle changes
                setOnCheckedChangeListener(SportCheckedListener(this@ChipFilterViewHolder, item, chip))
            }.let {
                (binding.container as ChipGroup).addView(it)
            }
        }

        // Show the action chip
        (chipView as? Chip)?.text = chipView.context.getString(item.emptyLabelRes)
        (binding.container as ChipGroup).addView(chipView)
        // The action chip only forwards clicks to the item.
        chipView.setOnClickListener {
            eventListener(item)
        }
    }

    companion object
}
