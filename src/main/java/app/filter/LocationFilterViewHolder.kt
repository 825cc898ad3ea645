/*
 * Binds a location filter row to an input that shows the label, the hint and, when a distance is
 * saved, its radius formatted into a result string. Tapping the input hands the item to
 * eventListener instead of editing text there.
 */
package app.filter

import app.adapterdelegate.DelegateViewHolder
import app.binding.OnboardingOptionBinding
import app.filter.model.LocationItem
import app.listeners2.itemContext
import app.location.Distance
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.components.MoveInput

class LocationFilterViewHolder(private val binding: OnboardingOptionBinding) :
    DelegateViewHolder<LocationItem, Distance?>(binding) {

    override fun bind(item: LocationItem, data: Distance?) = with(binding.button as MoveInput) {
        labelText = itemContext.getString(item.labelRes)
        hint = itemContext.getString(item.hintRes)
        if (data != null) {
            setText(itemContext.getString(
                R.string.filter_item_location_result,
                data.radius
            ))
        } else {
            // The empty string clears any radius text left from an earlier bind.
            setText("")
        }
        setOnClickListener {
            eventListener(item)
        }
    }

    companion object
}
