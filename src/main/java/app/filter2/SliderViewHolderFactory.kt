/*
 * Builds single-slider holders, each with a freshly inflated slider item layout.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterSliderBinding
import app.filter.SliderFilterViewHolder

class SliderViewHolderFactory : (ViewGroup) -> SliderFilterViewHolder {

    /** The holder class's factory form, as the form registers it. */
    constructor(companion: SliderFilterViewHolder.Companion) : this()

    /**
     * This is the same factory whichever constructor is used, since the companion argument is
     * dropped.
     */
    constructor()

    override fun invoke(parent: ViewGroup): SliderFilterViewHolder {

        // False keeps the view out of the parent. The parent only supplies layout params.
        val binding = ItemFilterSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SliderFilterViewHolder(binding)
    }
}
