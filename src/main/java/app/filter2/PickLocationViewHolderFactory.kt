/*
 * Builds location-picking holders for a parent view group from the input-button layout.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterInputButtonBinding
import app.filter.LocationFilterViewHolder as PickLocationFilterViewHolder

class PickLocationViewHolderFactory : (ViewGroup) -> PickLocationFilterViewHolder {

    /** The holder class's factory form, as the form registers it. */
    constructor(companion: PickLocationFilterViewHolder.Companion) : this()

    /**
     * Both constructors make the same stateless factory. The companion passed to the other one is
     * ignored.
     */
    constructor()

    override fun invoke(parent: ViewGroup): PickLocationFilterViewHolder {
        // False gives the view the parent's layout params without adding it, so the caller adds
        // it.
        val binding = ItemFilterInputButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickLocationFilterViewHolder(binding)
    }
}
