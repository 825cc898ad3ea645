/*
 * Builds range-slider holders by inflating the range-slider item layout into a new binding on each
 * call.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterRangeSliderBinding
import app.filter.RangeSliderFilterViewHolder

class RangeSliderViewHolderFactory : (ViewGroup) -> RangeSliderFilterViewHolder {

    /** The holder class's factory form, as the form registers it. */
    constructor(companion: RangeSliderFilterViewHolder.Companion) : this()

    /**
     * The companion constructor ignores its argument and delegates here, so both forms behave
     * alike.
     */
    constructor()

    override fun invoke(parent: ViewGroup): RangeSliderFilterViewHolder {
        // Inflated unattached, with the parent used only for layout params.
        val binding = ItemFilterRangeSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RangeSliderFilterViewHolder(binding)
    }
}
