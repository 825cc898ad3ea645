/*
 * Binds a single-thumb slider filter whose minimum is the item's default, showing the saved value
 * or the default along with a text label for it. SliderChangeListener refreshes the label while
 * dragging, and SliderListener commits the value on release through dispatchClick.
 */
package app.filter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapterdelegate.DelegateViewHolder
import app.binding.ItemCategoryBinding
import app.filter.model.SliderItem
import app.listeners2.itemContext
import app.util.AndroidUtils
import com.google.android.material.slider.Slider
import nu.veldezo.move.blijvansport.R

class SliderFilterViewHolder(private val binding: ItemCategoryBinding) :
    DelegateViewHolder<SliderItem, Int?>(binding) {

    /**
     * The active tick and track tints copy the inactive ones, so the track before the thumb looks
     * the same as the rest.
     */
    init {
        binding.extraView.apply {
            this as Slider
            tickActiveTintList = tickInactiveTintList
            trackActiveTintList = trackInactiveTintList
        }
    }

    override fun bind(item: SliderItem, data: Int?) {
        val value = data ?: item.defaultValue

        // The filter title
        (binding.primaryView as TextView).text = itemContext.getString(item.labelRes)

        // The currently selected value
        updateValueText(item, value)

        // The actual slider, updating the value and listening to changes
        val slider = binding.extraView as Slider
        // Old listeners are removed first, so assigning the range and value does not notify
        // listeners bound to a previous item.
        slider.clearOnChangeListeners()
        slider.clearOnSliderTouchListeners()
        slider.valueFrom = item.defaultValue.toFloat()
        slider.valueTo = item.maxValue.toFloat()
        // The saved value has to lie between the default and the maximum, because the Material
        // Slider rejects a value outside its range.
        slider.value = value.toFloat()
        slider.addOnChangeListener(
            SliderChangeListener(
                this,
                item, 1
            )::onValueChange
        )
        slider.addOnSliderTouchListener(
            SliderListener(
                this,
                item
            )
        )
    }

    fun updateValueText(item: SliderItem, value: Int) {
        binding.titleText.apply {
            // Values at or below the default show the empty text in a muted color. For example, 10
            // with unit U shows "10 U" in the primary color.
            if (value <= item.defaultValue) {
                text = context.getString(item.emptyRes)
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.color_on_surface_400
                    )!!.defaultColor
                )
            } else {
                text = "$value ${context.getString(item.unitRes)}"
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
