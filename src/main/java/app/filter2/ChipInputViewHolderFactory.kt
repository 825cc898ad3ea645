/*
 * Builds chip-input holders as a plain function value that can be used wherever a (ViewGroup) ->
 * holder is expected.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterChipInputButtonBinding
import app.filter.ChipInputHolder as ChipInputFilterViewHolder

class ChipInputViewHolderFactory : (ViewGroup) -> ChipInputFilterViewHolder {

    /** The holder class's factory form, as the form registers it. */
    constructor(companion: ChipInputFilterViewHolder.Companion) : this()

    /**
     * Both constructors build the same stateless factory. The companion passed to the other one is
     * not used.
     */
    constructor()

    override fun invoke(parent: ViewGroup): ChipInputFilterViewHolder {
        // Passing false gives the view the parent's layout params but leaves adding it to the
        // caller.
        val binding = ItemFilterChipInputButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipInputFilterViewHolder(binding)
    }
}
