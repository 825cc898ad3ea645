/*
 * Binds a two-thumb range slider filter. The saved start and end, or the item's default for each
 * missing one, set both the slider and a value label. Dragging refreshes the label through
 * SliderChangeListener, and releasing a thumb commits through RangeSliderListener, which calls
 * back into dispatchClick.
 */
package app.filter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapterdelegate.DelegateViewHolder
import app.binding.SwitchBinding
import app.filter.model.RangeSliderItem
import app.listeners2.itemContext
import app.util.AndroidUtils
import com.google.android.material.slider.RangeSlider
import nu.veldezo.move.blijvansport.R

class RangeSliderFilterViewHolder(private val binding: SwitchBinding) :
    DelegateViewHolder<RangeSliderItem, Pair<Int, Int>?>(binding) {

    override fun bind(item: RangeSliderItem, data: Pair<Int, Int>?) {
        // With no saved pair, both thumbs sit at the default, which is also the slider's minimum,
        // so the label shows the empty text.
        val start = data?.first ?: item.defaultValue
        val end = data?.second ?: item.defaultValue

        // The filter title
        (binding.secondaryText as TextView).text = itemContext.getString(item.labelRes)

        // The currently selected value
        updateValueText(item, Pair(start, end))

        // The actual slider, updating the value and listening to changes
        val slider = binding.container as RangeSlider
        // Listeners from an earlier bind are removed before the bounds and values change, so
        // setting them here does not notify listeners tied to a previous item.
        slider.clearOnChangeListeners()
        slider.clearOnSliderTouchListeners()
        // The default doubles as the lower bound, so a saved pair has to lie between the default
        // and the maximum for the slider to accept it.
        slider.valueFrom = item.defaultValue.toFloat()
        slider.valueTo = item.maxValue.toFloat()
        slider.values = listOf(start.toFloat(), end.toFloat())
        slider.addOnChangeListener(
            SliderChangeListener(
                this,
                item, 0
            )::onValueChange
        )
        slider.addOnSliderTouchListener(
            RangeSliderListener(
                item,
                this
            )
        )
    }

    fun updateValueText(item: RangeSliderItem, value: Pair<Int, Int>) {
        binding.primaryText.apply {
            // Both ends at or below the default mean no filter and show the empty text in a muted
            // color. Otherwise, for example, 5 and 20 with unit U read "5 U/20 U" in the primary
            // color.
            if (value.first <= item.defaultValue && value.second <= item.defaultValue) {
                text = context.getString(item.emptyRes)
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.color_on_surface_400
                    )!!.defaultColor
                )
            } else {
                val unitString = context.getString(item.unitRes)
                text = "${value.first} ${unitString}/${value.second} $unitString"
                setTextColor(
                    AndroidUtils.resolveColor(
                        context,
                        R.attr.colorPrimary,
                        Color.BLACK
                    )
                )
            }
        }
    }

    companion object
}
