/*
 * Commits the slider value when the touch ends, dispatching null when the thumb rests at or below
 * the item's default so the filter is cleared.
 */
package app.filter

import app.filter.model.SliderItem
import com.google.android.material.slider.Slider

class SliderListener(
    private val viewHolder: SliderFilterViewHolder,
    private val item: SliderItem
) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // Do nothing
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // Commit the slider value
        val newValue = slider.value.toInt().let {
            if (it > item.defaultValue) it else null
        }
        viewHolder.dispatchClick(item, newValue)
    }
}
