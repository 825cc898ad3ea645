/*
 * Commits a range slider's selection when the user lifts a thumb, turning both thumbs at the
 * default into null so the filter counts as cleared.
 */
package app.filter

import app.filter.model.RangeSliderItem
import com.google.android.material.slider.RangeSlider

class RangeSliderListener(
    private val item: RangeSliderItem,
    private val viewHolder: RangeSliderFilterViewHolder
) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
        // Do nothing
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // Commit the range value
        val startValue = slider.values.first().toInt()
        val endValue = slider.values.last().toInt()

        val newValue = when {
            // For example, with default 0, thumbs at 0 and 0 dispatch null, while 0 and 15
            // dispatch the pair (0, 15).
            startValue == item.defaultValue && endValue == item.defaultValue -> null
            else -> Pair(startValue, endValue)
        }
        viewHolder.dispatchClick(item, newValue)
    }
}
