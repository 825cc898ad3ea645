/*
 * Builds sport-selection holders from the sports item layout for a given parent view group.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterSportsBinding
import app.filter.ChipFilterViewHolder as SportSelectionFilterViewHolder

class SportSelectionViewHolderFactory : (ViewGroup) -> SportSelectionFilterViewHolder {

    /** The holder class's factory form, as the form registers it. */
    constructor(companion: SportSelectionFilterViewHolder.Companion) : this()

    /**
     * The companion constructor discards its argument and calls this one, so the factory holds no
     * state.
     */
    constructor()

    override fun invoke(parent: ViewGroup): SportSelectionFilterViewHolder {
        // Not attached to the parent here. The caller is the one who adds the view.
        val binding = ItemFilterSportsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportSelectionFilterViewHolder(binding)
    }
}
